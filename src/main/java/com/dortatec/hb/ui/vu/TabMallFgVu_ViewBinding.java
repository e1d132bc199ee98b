/*
 * Connects TabMallFgVu's annotated fields to views found by id in the inflated layout, and later
 * sets them to null. The constructor runs inside ButterKnife.bind in TabMallFgVu.inflateLayout,
 * and unbind runs through TabMallFgVu.unBind. All eight fields are set together and cleared
 * together.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabMallFgVu_ViewBinding implements Unbinder {
  private TabMallFgVu target;

  @UiThread
  public TabMallFgVu_ViewBinding(TabMallFgVu target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.categoryView, "field 'categoryView'", RecyclerView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.goodsView = Utils.findRequiredViewAsType(source, R.id.goodsView, "field 'goodsView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    // statusView is looked up without a type check because its field is a plain View. The other
    // seven lookups are cast-checked, and any missing id throws.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMallFgVu target = this.target;
    // Because target is nulled first, a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.searchLayout = null;
    target.categoryView = null;
    target.goodsNum = null;
    target.goodsView = null;
    target.fomRefreshLayout = null;
    target.statusView = null;
    target.noDataView = null;
  }
}
