/*
 * Binds MyOrderFgVu's list, refresh layout and empty view from the ids under source, and clears
 * them in unbind. A missing or mistyped view makes the constructor throw. After the first unbind
 * the target is null, so a second call throws.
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

public class MyOrderFgVu_ViewBinding implements Unbinder {
  private MyOrderFgVu target;

  @UiThread
  public MyOrderFgVu_ViewBinding(MyOrderFgVu target, View source) {
    // The target is stored so unbind can later set its fields to null.
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFgVu target = this.target;
    // Rejects a second unbind, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
  }
}
