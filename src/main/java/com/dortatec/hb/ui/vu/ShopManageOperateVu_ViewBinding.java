/*
 * ButterKnife binding for a ShopManageOperateVu: the constructor finds titleBarLayout, tabLayout
 * and viewPager by id under source and assigns them to the target's fields, and unbind sets each
 * back to null. findRequiredViewAsType throws when a view is missing or not of the expected type,
 * and its message names the field.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ShopManageOperateVu_ViewBinding implements Unbinder {
  private ShopManageOperateVu target;

  @UiThread
  public ShopManageOperateVu_ViewBinding(ShopManageOperateVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageOperateVu target = this.target;
    // Target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
