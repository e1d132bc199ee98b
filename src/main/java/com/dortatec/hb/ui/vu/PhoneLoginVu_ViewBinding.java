/*
 * Looks up the nine views of a PhoneLoginVu screen inside a given root view and stores each one in
 * the matching field of the target, then clears those fields again in unbind. The constructor runs
 * on the UI thread once the layout exists, and unbind may be called only once per binding.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class PhoneLoginVu_ViewBinding implements Unbinder {
  /**
   * Remembers which screen was filled so unbind can clear it; unbind sets it to null, and that
   * null is how a repeated unbind is detected.
   */
  private PhoneLoginVu target;

  @UiThread
  public PhoneLoginVu_ViewBinding(PhoneLoginVu target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout has no view with this id or the view has a
    // different type; the quoted text names the field in that error.
    target.pwdLogin = Utils.findRequiredViewAsType(source, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phoneIcon, "field 'phoneIcon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verifyCodeIcon = Utils.findRequiredViewAsType(source, R.id.verifyCodeIcon, "field 'verifyCodeIcon'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.getVerifyCode = Utils.findRequiredViewAsType(source, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.softwareServiceProtocol = Utils.findRequiredViewAsType(source, R.id.softwareServiceProtocol, "field 'softwareServiceProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginVu target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdLogin = null;
    target.phoneIcon = null;
    target.phone = null;
    target.verifyCodeIcon = null;
    target.verifyCode = null;
    target.getVerifyCode = null;
    target.login = null;
    target.register = null;
    target.softwareServiceProtocol = null;
  }
}
