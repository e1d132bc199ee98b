/*
 * Attaches LauncherFgVu's image, skip label and logo layout from a source view, and nulls them on
 * unbind.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class LauncherFgVu_ViewBinding implements Unbinder {
  private LauncherFgVu target;

  /**
   * UI thread only. Any missing id or a view of the wrong class fails with an exception naming
   * that field.
   */
  @UiThread
  public LauncherFgVu_ViewBinding(LauncherFgVu target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logoLayout, "field 'logoLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for the nulling below. After this, a repeated
    // unbind throws because the field is null.
    LauncherFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.skip = null;
    target.logoLayout = null;
  }
}
