/*
 * Connects GoodsOperatePopupWindow's two text actions to views found by id and forwards taps on
 * them to the popup's onClick. Construction fails if either view is missing or is not a TextView.
 * unbind clears both fields and listeners and may run only once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class GoodsOperatePopupWindow_ViewBinding implements Unbinder {
  private GoodsOperatePopupWindow target;

  /**
   * Kept so unbind can detach listeners from the exact views they were set on.
   */
  private View shelfOnOrOffClick;
  private View editClick;

  @UiThread
  public GoodsOperatePopupWindow_ViewBinding(GoodsOperatePopupWindow target) {
    // Searches the popup window's decor view, which must exist at this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOperatePopupWindow_ViewBinding(final GoodsOperatePopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shelfOnOrOff, "field 'shelfOnOrOff' and method 'onClick'");
    target.shelfOnOrOff = Utils.castView(view, R.id.shelfOnOrOff, "field 'shelfOnOrOff'", TextView.class);
    shelfOnOrOffClick = view;
    // Debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOperatePopupWindow target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfOnOrOff = null;
    target.edit = null;

    shelfOnOrOffClick.setOnClickListener(null);
    shelfOnOrOffClick = null;
    editClick.setOnClickListener(null);
    editClick = null;
  }
}
