/*
 * Connects DataCenterFgVu's seven view fields to an inflated layout and disconnects them; this is
 * the Unbinder that DataCenterFgVu.unBind calls. The constructor resolves each id under the given
 * root with a type check, and unbind nulls the same fields once.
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

public class DataCenterFgVu_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which makes any later call fail.
   */
  private DataCenterFgVu target;

  @UiThread
  public DataCenterFgVu_ViewBinding(DataCenterFgVu target, View source) {
    this.target = target;

    // Every id must exist in the layout with the stated class, or the lookup fails and names the
    // quoted field, so the layout and these fields must stay in step.
    target.totalSalesMoney = Utils.findRequiredViewAsType(source, R.id.totalSalesMoney, "field 'totalSalesMoney'", TextView.class);
    target.totalSalesMoneyLayout = Utils.findRequiredViewAsType(source, R.id.totalSalesMoneyLayout, "field 'totalSalesMoneyLayout'", LinearLayout.class);
    target.actMoney = Utils.findRequiredViewAsType(source, R.id.actMoney, "field 'actMoney'", TextView.class);
    target.couponDiscountMoney = Utils.findRequiredViewAsType(source, R.id.couponDiscountMoney, "field 'couponDiscountMoney'", TextView.class);
    target.totalOrderNum = Utils.findRequiredViewAsType(source, R.id.totalOrderNum, "field 'totalOrderNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.liveTime, "field 'liveTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterFgVu target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by the page object.
    target.totalSalesMoney = null;
    target.totalSalesMoneyLayout = null;
    target.actMoney = null;
    target.couponDiscountMoney = null;
    target.totalOrderNum = null;
    target.fansNum = null;
    target.liveTime = null;
  }
}
