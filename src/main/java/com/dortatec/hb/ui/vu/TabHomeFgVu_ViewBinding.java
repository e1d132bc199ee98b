/*
 * Binds a TabHomeFgVu's view fields to views looked up by id in a source view, and clears them
 * again. The constructor stores each found view directly in the target's fields. unbind later sets
 * the same twelve fields to null and drops the target. The two calls must run in that order, and
 * unbind only once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabHomeFgVu_ViewBinding implements Unbinder {
  private TabHomeFgVu target;

  @UiThread
  public TabHomeFgVu_ViewBinding(TabHomeFgVu target, View source) {
    this.target = target;

    // statusView is fetched as a plain View, so its type is not checked. Every lookup after it
    // also verifies that the found view has the stated class. Any id missing from source makes its
    // lookup throw, so the layout must contain all twelve ids.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.superValuePurchaseLayout = Utils.findRequiredViewAsType(source, R.id.superValuePurchaseLayout, "field 'superValuePurchaseLayout'", LinearLayout.class);
    target.hbNewsLayout = Utils.findRequiredViewAsType(source, R.id.hbNewsLayout, "field 'hbNewsLayout'", LinearLayout.class);
    target.todayHotLayout = Utils.findRequiredViewAsType(source, R.id.todayHotLayout, "field 'todayHotLayout'", LinearLayout.class);
    target.hotSalesLayout = Utils.findRequiredViewAsType(source, R.id.hotSalesLayout, "field 'hotSalesLayout'", LinearLayout.class);
    target.welfareBazaarLayout = Utils.findRequiredViewAsType(source, R.id.welfareBazaarLayout, "field 'welfareBazaarLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHomeFgVu target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so even a partly finished unbind counts as
    // done.
    this.target = null;

    // Nulling the fields lets the target outlive its view hierarchy without holding on to those
    // views.
    target.statusView = null;
    target.signIn = null;
    target.search = null;
    target.superValuePurchaseLayout = null;
    target.hbNewsLayout = null;
    target.todayHotLayout = null;
    target.hotSalesLayout = null;
    target.welfareBazaarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fomRefreshLayout = null;
    target.appBarLayout = null;
  }
}
