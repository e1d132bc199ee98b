/*
 * Binds VipVu's ten view fields from the inflated root by resource id and clears them on unbind.
 * The lookups run in the constructor, so every id, from the title bar through the carousel, the
 * grids and the scroll container, must exist in the layout with the declared type. Otherwise
 * binding fails before VipVu.initWidget can run. unbind sets the saved target to null first and
 * then each field, so a repeated call throws instead of passing silently; after it, VipVu's views
 * can no longer be used.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundLinearLayout;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.tmall.ultraviewpager.UltraViewPager;

public class VipVu_ViewBinding implements Unbinder {
  private VipVu target;

  @UiThread
  public VipVu_ViewBinding(VipVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.introduceLayout = Utils.findRequiredViewAsType(source, R.id.introduceLayout, "field 'introduceLayout'", LinearLayout.class);
    // The carousel is bound as UltraViewPager, so the layout must hold that widget or a subclass
    // of it for the cast to pass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.buyNow = Utils.findRequiredViewAsType(source, R.id.buyNow, "field 'buyNow'", TextView.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", RoundLinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goodsLayout, "field 'goodsLayout'", RoundLinearLayout.class);
    target.rightsView = Utils.findRequiredViewAsType(source, R.id.rightsView, "field 'rightsView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipVu target = this.target;
    // Guards against a double unbind: only the first call sees a non-null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.desc = null;
    target.introduceLayout = null;
    target.viewPager = null;
    target.buyNow = null;
    target.vipLayout = null;
    target.contentView = null;
    target.goodsLayout = null;
    target.rightsView = null;
    target.nestedScrollView = null;
  }
}
