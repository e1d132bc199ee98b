/*
 * Binds TabMsgFgVu's seven view fields to views found in an inflated layout, and clears them
 * again. The constructor fills the fields and fails with IllegalStateException if an id is missing
 * or a view has the wrong class. unbind nulls the same fields. It clears the target reference
 * first, so a second unbind throws instead of repeating.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TabMsgFgVu_ViewBinding implements Unbinder {
  private TabMsgFgVu target;

  @UiThread
  public TabMsgFgVu_ViewBinding(TabMsgFgVu target, View source) {
    this.target = target;

    // statusView is bound without a class check. The others must be the class given.
    target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.fansLayout = Utils.findRequiredViewAsType(source, R.id.fansLayout, "field 'fansLayout'", LinearLayout.class);
    target.focusLayout = Utils.findRequiredViewAsType(source, R.id.focusLayout, "field 'focusLayout'", LinearLayout.class);
    target.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praiseLayout, "field 'praiseLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    // The field name and the id differ here: the field fomRefreshLayout reads
    // R.id.fom_refresh_layout.
    target.fomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fom_refresh_layout, "field 'fomRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMsgFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.fansLayout = null;
    target.focusLayout = null;
    target.praiseLayout = null;
    target.topLayout = null;
    target.contentView = null;
    target.fomRefreshLayout = null;
  }
}
