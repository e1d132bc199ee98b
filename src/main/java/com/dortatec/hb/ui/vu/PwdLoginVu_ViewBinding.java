/*
 * Looks up the nine views of a PwdLoginVu inside its inflated layout and assigns them to the
 * target's fields, which the target's own methods then use. unbind drops those references, and
 * calling it a second time throws.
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

public class PwdLoginVu_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks a binding that has
   * already been cleared.
   */
  private PwdLoginVu target;

  @UiThread
  public PwdLoginVu_ViewBinding(PwdLoginVu target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phoneLogin, "field 'phoneLogin'", TextView.class);
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phoneIcon, "field 'phoneIcon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.pwdIcon, "field 'pwdIcon'", ImageView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.showPwd = Utils.findRequiredViewAsType(source, R.id.showPwd, "field 'showPwd'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call hits the null check above.
    this.target = null;

    target.phoneLogin = null;
    target.phoneIcon = null;
    target.phone = null;
    target.pwdIcon = null;
    target.pwd = null;
    target.showPwd = null;
    target.login = null;
    target.forgetPwd = null;
    target.register = null;
  }
}
