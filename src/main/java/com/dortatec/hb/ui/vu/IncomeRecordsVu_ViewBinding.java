/*
 * Attaches IncomeRecordsVu's title bar, list, refresh layout and no-data view from a source view,
 * and nulls those fields again on unbind.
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
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class IncomeRecordsVu_ViewBinding implements Unbinder {
  /**
   * Holds the filled IncomeRecordsVu until unbind clears it; null means this binding was already
   * released.
   */
  private IncomeRecordsVu target;

  /**
   * UI thread only. Each view is required, so a missing id or a view of another class fails with
   * an exception naming the field.
   */
  @UiThread
  public IncomeRecordsVu_ViewBinding(IncomeRecordsVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target before clearing it so the fields below can still be nulled. A second call
    // sees null and throws IllegalStateException.
    IncomeRecordsVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
