/*
 * Fills the four view fields of a StartLiveVu from an inflated layout by id and clears them again
 * on unbind; a second unbind is rejected because the target reference is dropped first.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class StartLiveVu_ViewBinding implements Unbinder {
  private StartLiveVu target;

  @UiThread
  public StartLiveVu_ViewBinding(StartLiveVu target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw with the quoted field name.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    target.startLive = Utils.findRequiredViewAsType(source, R.id.startLive, "field 'startLive'", ImageView.class);
    target.liveHouseName = Utils.findRequiredViewAsType(source, R.id.liveHouseName, "field 'liveHouseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveVu target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.coverImg = null;
    target.startLive = null;
    target.liveHouseName = null;
  }
}
