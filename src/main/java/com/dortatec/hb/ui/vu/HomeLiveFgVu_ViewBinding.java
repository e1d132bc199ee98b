/*
 * Fills HomeLiveFgVu's two RecyclerViews and placeholder from the inflated layout by id, and nulls
 * them on unbind.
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

public class HomeLiveFgVu_ViewBinding implements Unbinder {
  private HomeLiveFgVu target;

  @UiThread
  public HomeLiveFgVu_ViewBinding(HomeLiveFgVu target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw, with the quoted field name
    // in the error.
    target.focusAnchorView = Utils.findRequiredViewAsType(source, R.id.focusAnchorView, "field 'focusAnchorView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.focusAnchorView = null;
    target.contentView = null;
    target.noDataView = null;
  }
}
