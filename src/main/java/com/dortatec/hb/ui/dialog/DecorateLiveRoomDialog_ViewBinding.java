/*
 * Wires DecorateLiveRoomDialog's three row layouts to views looked up by id and sends taps on each
 * to the dialog's onClick. Lookup fails at construction if any row is missing or is not a
 * LinearLayout. unbind runs at most once: it clears the three fields and removes each listener it
 * set, using the views kept in the Click fields.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class DecorateLiveRoomDialog_ViewBinding implements Unbinder {
  private DecorateLiveRoomDialog target;

  private View beautyLayoutClick;
  private View styleLayoutClick;
  private View filterLayoutClick;

  @UiThread
  public DecorateLiveRoomDialog_ViewBinding(DecorateLiveRoomDialog target) {
    // Searches the dialog window's decor view, so the window must exist when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateLiveRoomDialog_ViewBinding(final DecorateLiveRoomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.beautyLayout, "field 'beautyLayout' and method 'onClick'");
    target.beautyLayout = Utils.castView(view, R.id.beautyLayout, "field 'beautyLayout'", LinearLayout.class);
    beautyLayoutClick = view;
    // Debounced listener: rapid repeat taps on a row are collapsed, so one double tap reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.styleLayout, "field 'styleLayout' and method 'onClick'");
    target.styleLayout = Utils.castView(view, R.id.styleLayout, "field 'styleLayout'", LinearLayout.class);
    styleLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'onClick'");
    target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    filterLayoutClick = view;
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
    DecorateLiveRoomDialog target = this.target;
    // Guards against a second call. target is read into a local first so the fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beautyLayout = null;
    target.styleLayout = null;
    target.filterLayout = null;

    beautyLayoutClick.setOnClickListener(null);
    beautyLayoutClick = null;
    styleLayoutClick.setOnClickListener(null);
    styleLayoutClick = null;
    filterLayoutClick.setOnClickListener(null);
    filterLayoutClick = null;
  }
}
