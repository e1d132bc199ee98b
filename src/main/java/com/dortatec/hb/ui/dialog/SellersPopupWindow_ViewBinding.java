/*
 * Binds the popup's RecyclerView from a root view into SellersPopupWindow's field and clears it
 * again in unbind. No click listeners are set, so unbind only nulls the field, and a second unbind
 * throws.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SellersPopupWindow_ViewBinding implements Unbinder {
  private SellersPopupWindow target;

  @UiThread
  public SellersPopupWindow_ViewBinding(SellersPopupWindow window) {
    // Searches the window's decor view when no root is given.
    this(window, window.getWindow().getDecorView());
  }

  @UiThread
  public SellersPopupWindow_ViewBinding(SellersPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or if the view is not a RecyclerView.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellersPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
  }
}
