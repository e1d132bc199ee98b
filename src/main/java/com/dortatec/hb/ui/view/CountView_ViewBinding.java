/*
 * ButterKnife binding for CountView. The constructor finds the minus, num and add TextViews, casts
 * them, and stores them in the target's fields. It gives minus and add a debouncing click listener
 * that forwards to target.onClick. Both click views are also kept here so unbind can detach their
 * listeners after clearing the fields. unbind works once and throws on a second call.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class CountView_ViewBinding implements Unbinder {
  private CountView target;

  /**
   * Holds minus so unbind can detach its listener.
   */
  private View view2131296665;

  /**
   * Holds add so unbind can detach its listener.
   */
  private View view2131296304;

  @UiThread
  public CountView_ViewBinding(CountView target) {
    this(target, target);
  }

  @UiThread
  public CountView_ViewBinding(final CountView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'onClick'");
    target.minus = Utils.castView(view, R.id.minus, "field 'minus'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view2131296304 = view;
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
    CountView target = this.target;
    // Fails on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minus = null;
    target.num = null;
    target.add = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
