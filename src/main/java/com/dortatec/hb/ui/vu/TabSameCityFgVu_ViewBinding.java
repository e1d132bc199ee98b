/*
 * Binds TabSameCityFgVu's view fields to views found by id in an inflated layout, and clears them
 * on unbind. The constructor throws IllegalStateException when an id is missing or a view is not
 * of the expected class. unbind nulls its target reference first, so a second call throws instead
 * of repeating.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabSameCityFgVu_ViewBinding implements Unbinder {
  private TabSameCityFgVu target;

  @UiThread
  public TabSameCityFgVu_ViewBinding(TabSameCityFgVu target, View source) {
    this.target = target;

    // Only statusView is taken as a plain View. noDataView must be the app's NoDataView, and
    // fomRefreshLayout must be a TwinklingRefreshLayout.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switchAddress, "field 'switchAddress'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSameCityFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These seven assignments mirror the seven in the constructor and must be kept in step with
    // them.
    target.statusView = null;
    target.location = null;
    target.switchAddress = null;
    target.topLayout = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
