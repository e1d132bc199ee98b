/*
 * Binds SelectDateDialog's complete button, calendar view and description text to its fields, and
 * routes complete's clicks to the dialog's onClick. unbind clears those fields and the listener,
 * and throws if it is called a second time.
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
import com.dortatec.hb.ui.view.dateview.view.GregorianLunarCalendarView;

public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  private View view2131296406;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target) {
    // With no root given, the views are searched under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateDialog_ViewBinding(final SelectDateDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field, the click listener and view2131296406; unbind uses that field
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", GregorianLunarCalendarView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind hits this check instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complete = null;
    target.calendarView = null;
    target.desc = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
