/*
 * Binds CloseLiveDialog's cancel and confirm views from its layout and sends clicks on both to
 * CloseLiveDialog.onClick through DebouncingOnClickListener, so a rapid double tap counts once.
 * unbind clears the fields and listeners, and it throws if called a second time.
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

public class CloseLiveDialog_ViewBinding implements Unbinder {
  private CloseLiveDialog target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296375;

  private View view2131296409;

  @UiThread
  public CloseLiveDialog_ViewBinding(CloseLiveDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseLiveDialog_ViewBinding(final CloseLiveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the layout lacks the id,
    // and castView does the same for a view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseLiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confirm = null;

    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
