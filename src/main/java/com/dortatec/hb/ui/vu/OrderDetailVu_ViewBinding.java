/*
 * Looks up each order-detail widget in a source view by its resource id and stores it into the
 * matching field of an OrderDetailVu, then clears all of those fields on unbind. The constructor
 * does every lookup at once, so each id must resolve to a view of the stated class or construction
 * fails. unbind works only once: it nulls target before clearing, so a second call finds null and
 * throws IllegalStateException. Callers keep the instance as an Unbinder and call unbind when the
 * views are no longer needed, which drops the OrderDetailVu's references to them.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class OrderDetailVu_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is what marks the
   * bindings as cleared.
   */
  private OrderDetailVu target;

  /**
   * Runs on the UI thread, as annotated. Utils.findRequiredViewAsType finds each view by id and
   * casts it to the given class, and the quoted field description goes into the exception message
   * when a view is missing or of the wrong type. A layout change that drops or retypes one of
   * these ids therefore fails here, at bind time, rather than later when the field is used.
   */
  @UiThread
  public OrderDetailVu_ViewBinding(OrderDetailVu target, View source) {
    this.target = target;

    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.carIcon, "field 'carIcon'", ImageView.class);
    target.logisticsStatus = Utils.findRequiredViewAsType(source, R.id.logisticsStatus, "field 'logisticsStatus'", TextView.class);
    target.logisticsInfo = Utils.findRequiredViewAsType(source, R.id.logisticsInfo, "field 'logisticsInfo'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    // The container classes differ by field: logisticsLayout, receiverInfoLayout, goodsInfoLayout
    // and tradeSnapshotLayout are RelativeLayout, infoLayout and operateLayout are LinearLayout,
    // and linkBusinessLayout and callPhoneLayout are FrameLayout. The layout's element for each id
    // must be that class or a subclass, or the cast fails.
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logisticsLayout, "field 'logisticsLayout'", RelativeLayout.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
    target.linkManInfo = Utils.findRequiredViewAsType(source, R.id.linkManInfo, "field 'linkManInfo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.receiverInfoLayout = Utils.findRequiredViewAsType(source, R.id.receiverInfoLayout, "field 'receiverInfoLayout'", RelativeLayout.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shopIcon, "field 'shopIcon'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.linkBusinessLayout = Utils.findRequiredViewAsType(source, R.id.linkBusinessLayout, "field 'linkBusinessLayout'", FrameLayout.class);
    target.callPhoneLayout = Utils.findRequiredViewAsType(source, R.id.callPhoneLayout, "field 'callPhoneLayout'", FrameLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.tradeSnapshot = Utils.findRequiredViewAsType(source, R.id.tradeSnapshot, "field 'tradeSnapshot'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.leftOperate = Utils.findRequiredViewAsType(source, R.id.leftOperate, "field 'leftOperate'", TextView.class);
    target.rightOperate = Utils.findRequiredViewAsType(source, R.id.rightOperate, "field 'rightOperate'", TextView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    target.goodsInfoLayout = Utils.findRequiredViewAsType(source, R.id.goodsInfoLayout, "field 'goodsInfoLayout'", RelativeLayout.class);
    target.postageMoney = Utils.findRequiredViewAsType(source, R.id.postageMoney, "field 'postageMoney'", TextView.class);
    target.tradeSnapshotLayout = Utils.findRequiredViewAsType(source, R.id.tradeSnapshotLayout, "field 'tradeSnapshotLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the field can be nulled before the views are cleared
    // while the local still reaches the OrderDetailVu.
    OrderDetailVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor set, in the same order. Any field added to the
    // constructor needs a matching null here, or the OrderDetailVu keeps holding that view after
    // unbind.
    target.titleBarLayout = null;
    target.icon = null;
    target.status = null;
    target.carIcon = null;
    target.logisticsStatus = null;
    target.logisticsInfo = null;
    target.arrow = null;
    target.logisticsLayout = null;
    target.locationIcon = null;
    target.linkManInfo = null;
    target.address = null;
    target.receiverInfoLayout = null;
    target.shopIcon = null;
    target.shopName = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.specification = null;
    target.price = null;
    target.num = null;
    target.infoLayout = null;
    target.totalPrice = null;
    target.linkBusinessLayout = null;
    target.callPhoneLayout = null;
    target.orderNo = null;
    target.tradeSnapshot = null;
    target.payType = null;
    target.orderTime = null;
    target.leftOperate = null;
    target.rightOperate = null;
    target.operateLayout = null;
    target.goodsInfoLayout = null;
    target.postageMoney = null;
    target.tradeSnapshotLayout = null;
  }
}
