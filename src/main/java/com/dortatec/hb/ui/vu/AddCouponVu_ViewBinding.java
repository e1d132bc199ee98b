/*
 * Connects an AddCouponVu to its inflated layout by looking up each view by id into the matching
 * field, and clears them all again on unbind.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class AddCouponVu_ViewBinding implements Unbinder {
  private AddCouponVu target;

  @UiThread
  public AddCouponVu_ViewBinding(AddCouponVu target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in the message.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'couponName'", EditText.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", EditText.class);
    target.expiredTime = Utils.findRequiredViewAsType(source, R.id.expiredTime, "field 'expiredTime'", TextView.class);
    target.expiredTimeLayout = Utils.findRequiredViewAsType(source, R.id.expiredTimeLayout, "field 'expiredTimeLayout'", RelativeLayout.class);
    target.publishNum = Utils.findRequiredViewAsType(source, R.id.publishNum, "field 'publishNum'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponVu target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the AddCouponVu no longer references its views, so its getters must not be called
    // again.
    target.titleBarLayout = null;
    target.couponName = null;
    target.couponMoney = null;
    target.expiredTime = null;
    target.expiredTimeLayout = null;
    target.publishNum = null;
    target.confirm = null;
  }
}
