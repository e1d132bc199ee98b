/*
 * Connects RedPackageView's annotated fields to views found by id and routes clicks on
 * contentLayout to the view's onClick. The constructor assigns the four fields and installs the
 * click listener, keeping the clicked view in a field. unbind then removes the listener from that
 * view and sets every field to null.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class RedPackageView_ViewBinding implements Unbinder {
  private RedPackageView target;

  private View view7f09009f;

  @UiThread
  public RedPackageView_ViewBinding(RedPackageView target) {
    this(target, target);
  }

  @UiThread
  public RedPackageView_ViewBinding(final RedPackageView target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Looked up once as a plain view, so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout' and method 'onClick'");
    target.contentLayout = Utils.castView(view, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    view7f09009f = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageView target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.time = null;
    target.num = null;
    target.contentLayout = null;

    // Removing the listener stops clicks from reaching a target whose fields are already null.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
