/*
 * Connects a DeliveryVu to its inflated layout: the constructor looks up each view by id under
 * source and stores it, typed, in the matching field of the target, and unbind later nulls those
 * same fields. Utils.findRequiredViewAsType throws, naming the field, if an id is absent or its
 * view has another type, so the layout must hold all seventeen ids. The target is held only from
 * construction until unbind, which may run once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class DeliveryVu_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private DeliveryVu target;

  @UiThread
  public DeliveryVu_ViewBinding(DeliveryVu target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception raised when this id is missing or of
    // another type.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.goodsInfoLayout = Utils.findRequiredViewAsType(source, R.id.goodsInfoLayout, "field 'goodsInfoLayout'", RelativeLayout.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.locationIcon, "field 'locationIcon'", ImageView.class);
    target.linkManInfo = Utils.findRequiredViewAsType(source, R.id.linkManInfo, "field 'linkManInfo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.receiverInfoLayout = Utils.findRequiredViewAsType(source, R.id.receiverInfoLayout, "field 'receiverInfoLayout'", RelativeLayout.class);
    target.logisticNoDesc = Utils.findRequiredViewAsType(source, R.id.logisticNoDesc, "field 'logisticNoDesc'", TextView.class);
    target.logisticNo = Utils.findRequiredViewAsType(source, R.id.logisticNo, "field 'logisticNo'", EditText.class);
    target.logisticCompany = Utils.findRequiredViewAsType(source, R.id.logisticCompany, "field 'logisticCompany'", TextView.class);
    target.logisticsCompanyLayout = Utils.findRequiredViewAsType(source, R.id.logisticsCompanyLayout, "field 'logisticsCompanyLayout'", RelativeLayout.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled through it.
    DeliveryVu target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the target reads null, and the target no longer holds the
    // layout's views.
    target.titleBarLayout = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.specification = null;
    target.price = null;
    target.num = null;
    target.infoLayout = null;
    target.goodsInfoLayout = null;
    target.locationIcon = null;
    target.linkManInfo = null;
    target.address = null;
    target.receiverInfoLayout = null;
    target.logisticNoDesc = null;
    target.logisticNo = null;
    target.logisticCompany = null;
    target.logisticsCompanyLayout = null;
    target.delivery = null;
  }
}
