/*
 * Connects CouponFgVu's list, refresh layout and placeholder fields to an inflated layout and
 * disconnects them. This instance is the Unbinder that CouponFgVu keeps, so its unbind is what
 * CouponFgVu.unBind runs.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CouponFgVu_ViewBinding implements Unbinder {
  private CouponFgVu target;

  @UiThread
  public CouponFgVu_ViewBinding(CouponFgVu target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the lookup fails and names the
    // quoted field.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFgVu target = this.target;
    // A repeat unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
