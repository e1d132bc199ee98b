/*
 * Binds and releases the four views of DrainageRedPackageFgVu. The constructor looks each id up
 * under source and stores the view in the target's field, throwing if one is missing or of another
 * type, and unbind nulls the same four fields.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class DrainageRedPackageFgVu_ViewBinding implements Unbinder {
  private DrainageRedPackageFgVu target;

  @UiThread
  public DrainageRedPackageFgVu_ViewBinding(DrainageRedPackageFgVu target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.receiveNum = Utils.findRequiredViewAsType(source, R.id.receiveNum, "field 'receiveNum'", TextView.class);
    target.sendRedPackage = Utils.findRequiredViewAsType(source, R.id.sendRedPackage, "field 'sendRedPackage'", TextView.class);
    target.coolingTime = Utils.findRequiredViewAsType(source, R.id.coolingTime, "field 'coolingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrainageRedPackageFgVu target = this.target;
    // Guards against a second unbind, which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.receiveNum = null;
    target.sendRedPackage = null;
    target.coolingTime = null;
  }
}
