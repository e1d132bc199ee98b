/*
 * Binds SelectFilterDialog's list and close icon to its fields and sends close clicks to the
 * dialog's onClick. unbind clears both fields and the listener, and a second unbind throws.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class SelectFilterDialog_ViewBinding implements Unbinder {
  private SelectFilterDialog target;

  private View view2131296397;

  @UiThread
  public SelectFilterDialog_ViewBinding(SelectFilterDialog target) {
    // The dialog window's decor view serves as the search root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFilterDialog_ViewBinding(final SelectFilterDialog target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    // The close view is also kept in view2131296397 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296397 = view;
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
    SelectFilterDialog target = this.target;
    // Because target is nulled first, this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.close = null;

    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
