/*
 * Fills CouponVu's four view fields from an inflated layout and clears them. The constructor looks
 * up each id under the given root with a type check, and unbind nulls the same fields, allowing
 * only one call.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class CouponVu_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the binding as cleared.
   */
  private CouponVu target;

  @UiThread
  public CouponVu_ViewBinding(CouponVu target, View source) {
    this.target = target;

    // A missing id or a mismatched class fails the lookup with the quoted field name in the
    // message.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.addCoupon = Utils.findRequiredViewAsType(source, R.id.addCoupon, "field 'addCoupon'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponVu target = this.target;
    // A second call throws, since target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.addCoupon = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
