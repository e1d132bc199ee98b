/*
 * Binds TabVipFgVu's name, price, desc and contentLayout fields to views in an inflated layout,
 * checking each one's class, and clears them on unbind. A missing id or a wrong class throws
 * IllegalStateException at construction. unbind clears its target reference first, so a second
 * unbind throws instead of repeating.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class TabVipFgVu_ViewBinding implements Unbinder {
  private TabVipFgVu target;

  @UiThread
  public TabVipFgVu_ViewBinding(TabVipFgVu target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabVipFgVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.desc = null;
    target.contentLayout = null;
  }
}
