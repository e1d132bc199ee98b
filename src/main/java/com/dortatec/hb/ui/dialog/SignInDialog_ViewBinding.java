/*
 * Connects SignInDialog to its layout. close and signNow are found, cast into their fields and
 * given DebouncingOnClickListeners that forward to onClick, while signDays and the seven day_N
 * views are only looked up and cast. The two clickable views are kept here so unbind can strip
 * their listeners. unbind can run once: it nulls all ten dialog fields and throws
 * IllegalStateException on a repeat call.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.SignItemView;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  private View closeClick;
  private View signNowClick;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target) {
    // Binding against the dialog window's decor view requires the layout to be set on that window
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A layout missing any of these ids, or holding a view of another class under one of them,
    // makes binding throw here.
    target.signDays = Utils.findRequiredViewAsType(source, R.id.signDays, "field 'signDays'", TextView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day_1, "field 'day1'", SignItemView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day_2, "field 'day2'", SignItemView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day_3, "field 'day3'", SignItemView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day_4, "field 'day4'", SignItemView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day_5, "field 'day5'", SignItemView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day_6, "field 'day6'", SignItemView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day_7, "field 'day7'", SignItemView.class);
    view = Utils.findRequiredView(source, R.id.signNow, "field 'signNow' and method 'onClick'");
    target.signNow = Utils.castView(view, R.id.signNow, "field 'signNow'", TextView.class);
    signNowClick = view;
    // Debouncing drops an immediate second tap, so a quick double tap on signNow does not send two
    // sign-in requests.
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
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    // signDays becomes null here, which the sign-in success callback checks before acting.
    target.signDays = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.signNow = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
    signNowClick.setOnClickListener(null);
    signNowClick = null;
  }
}
