/*
 * Connects RedPackageItemView's annotated fields to views found by id, and disconnects them again.
 * The constructor assigns all four fields from the source view. unbind sets them to null, after
 * which the view's setMoney and setSendNum skip their updates.
 */
package com.dortatec.hb.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class RedPackageItemView_ViewBinding implements Unbinder {
  private RedPackageItemView target;

  @UiThread
  public RedPackageItemView_ViewBinding(RedPackageItemView target) {
    // The target is its own source, so the ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public RedPackageItemView_ViewBinding(RedPackageItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coinNum, "field 'coinNum'", TextView.class);
    target.sendNum = Utils.findRequiredViewAsType(source, R.id.sendNum, "field 'sendNum'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.coinLayout = Utils.findRequiredViewAsType(source, R.id.coinLayout, "field 'coinLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageItemView target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.sendNum = null;
    target.contentLayout = null;
    target.coinLayout = null;
  }
}
