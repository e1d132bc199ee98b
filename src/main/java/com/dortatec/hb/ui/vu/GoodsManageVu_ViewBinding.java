/*
 * Binds the six annotated views of GoodsManageVu and releases them. The constructor, run by
 * ButterKnife.bind, looks up each id under the layout root. It writes each view straight into the
 * target's package-private field and fails at once if a view is missing or of the wrong type.
 * unbind clears the reference to the Vu first, so it works once, then nulls every field.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class GoodsManageVu_ViewBinding implements Unbinder {
  private GoodsManageVu target;

  @UiThread
  public GoodsManageVu_ViewBinding(GoodsManageVu target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when this lookup fails.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageVu target = this.target;
    // A null target means the bindings were already cleared, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.searchEdit = null;
    target.searchLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.noDataView = null;
  }
}
