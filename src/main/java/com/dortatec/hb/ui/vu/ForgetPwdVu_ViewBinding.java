/*
 * Connects ForgetPwdVu's twelve annotated fields to views in its inflated layout and later
 * detaches them. ButterKnife.bind constructs this class with the Vu and the root view. The
 * constructor looks up each id and writes the view straight into the target's package-private
 * field. unbind nulls all twelve, so the Vu no longer references the view tree, and may be called
 * only once.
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

public class ForgetPwdVu_ViewBinding implements Unbinder {
  private ForgetPwdVu target;

  @UiThread
  public ForgetPwdVu_ViewBinding(ForgetPwdVu target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class. A layout change therefore fails at bind time rather than as a later null.
    target.phoneIcon = Utils.findRequiredViewAsType(source, R.id.phoneIcon, "field 'phoneIcon'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verifyCodeIcon = Utils.findRequiredViewAsType(source, R.id.verifyCodeIcon, "field 'verifyCodeIcon'", ImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.getVerifyCode = Utils.findRequiredViewAsType(source, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
    target.pwdIcon = Utils.findRequiredViewAsType(source, R.id.pwdIcon, "field 'pwdIcon'", ImageView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.showPwd = Utils.findRequiredViewAsType(source, R.id.showPwd, "field 'showPwd'", ImageView.class);
    target.confirmPwdIcon = Utils.findRequiredViewAsType(source, R.id.confirmPwdIcon, "field 'confirmPwdIcon'", ImageView.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirmPwd, "field 'confirmPwd'", EditText.class);
    target.showConfirmPwd = Utils.findRequiredViewAsType(source, R.id.showConfirmPwd, "field 'showConfirmPwd'", ImageView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdVu target = this.target;
    // Reading and clearing target up front turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneIcon = null;
    target.phone = null;
    target.verifyCodeIcon = null;
    target.verifyCode = null;
    target.getVerifyCode = null;
    target.pwdIcon = null;
    target.pwd = null;
    target.showPwd = null;
    target.confirmPwdIcon = null;
    target.confirmPwd = null;
    target.showConfirmPwd = null;
    target.modify = null;
  }
}
