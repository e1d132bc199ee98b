/*
 * Connects GuideFgVu's three @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideFgVu_ViewBinding implements Unbinder {
  private GuideFgVu target;

  @UiThread
  public GuideFgVu_ViewBinding(GuideFgVu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check and throw, so bindings are
    // released only once.
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.enter = null;
  }
}
