/*
 * Binds SelectTimeDialog's checkbox, complete button, calendar and time view from a root view, and
 * sends clicks on complete to the dialog's onClick. Only complete gets a listener, so it is the
 * one view kept in a field for unbind to detach. unbind nulls the four dialog fields and may run
 * only once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.SelectTimeView;
import com.dortatec.hb.ui.view.dateview.view.GregorianLunarCalendarView;

public class SelectTimeDialog_ViewBinding implements Unbinder {
  private SelectTimeDialog target;

  private View view2131296406;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
    // Defaults the search root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(final SelectTimeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field.
    target.longTimeValid = Utils.findRequiredViewAsType(source, R.id.longTimeValid, "field 'longTimeValid'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296406 = view;
    // Debounced, so a rapid repeat tap on complete does not reach onClick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", GregorianLunarCalendarView.class);
    target.selectTimeView = Utils.findRequiredViewAsType(source, R.id.selectTimeView, "field 'selectTimeView'", SelectTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialog target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longTimeValid = null;
    target.complete = null;
    target.calendarView = null;
    target.selectTimeView = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
