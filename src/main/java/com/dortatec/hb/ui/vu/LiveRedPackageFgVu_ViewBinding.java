/*
 * Connects a LiveRedPackageFgVu's view fields to views in an inflated hierarchy and clears them
 * again later. The constructor looks up each id in source and casts the view to the field's type.
 * A missing id or a wrong type makes Utils.findRequiredViewAsType throw, and the quoted field
 * description appears in its message. unbind sets every field and the stored target to null so the
 * views are no longer referenced from the target. It can succeed only once per instance.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LiveRedPackageFgVu_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind. A null value afterwards means the bindings are already cleared.
   */
  private LiveRedPackageFgVu target;

  @UiThread
  public LiveRedPackageFgVu_ViewBinding(LiveRedPackageFgVu target, View source) {
    this.target = target;

    // Every lookup runs inside the constructor, so one absent view fails the whole bind before the
    // target is usable.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.receiveAfterFiveMinutes = Utils.findRequiredViewAsType(source, R.id.receiveAfterFiveMinutes, "field 'receiveAfterFiveMinutes'", RadioButton.class);
    target.receiveNow = Utils.findRequiredViewAsType(source, R.id.receiveNow, "field 'receiveNow'", RadioButton.class);
    target.receiveTimeGroup = Utils.findRequiredViewAsType(source, R.id.receiveTimeGroup, "field 'receiveTimeGroup'", RadioGroup.class);
    target.sendRedPackage = Utils.findRequiredViewAsType(source, R.id.sendRedPackage, "field 'sendRedPackage'", TextView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRedPackageFgVu target = this.target;
    // A repeated unbind throws here instead of doing nothing, which exposes double release by the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.fomRefreshLayout = null;
    target.noDataView = null;
    target.receiveAfterFiveMinutes = null;
    target.receiveNow = null;
    target.receiveTimeGroup = null;
    target.sendRedPackage = null;
    target.operateLayout = null;
  }
}
