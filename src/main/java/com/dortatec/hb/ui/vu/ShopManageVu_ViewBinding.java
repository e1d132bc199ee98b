/*
 * Connects a ShopManageVu to the views of an inflated layout and later releases them. The
 * constructor looks up twenty-four views by id in the source view and writes each into the
 * matching field of the target, which is how the @BindView fields get their values; unbind
 * reverses this by nulling the same fields. The binding holds the target only between construction
 * and the first unbind, and a second unbind call is rejected.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ShopManageVu_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; set to null by unbind, which is also how a repeated unbind is
   * detected.
   */
  private ShopManageVu target;

  /**
   * Must be called on the UI thread, as the annotation states, since it reads the view hierarchy.
   */
  @UiThread
  public ShopManageVu_ViewBinding(ShopManageVu target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is missing from the source or the view has a
    // different type, the library throws naming the field in the quoted description, so a layout
    // change that drops or retypes one of these views fails here rather than later with a null.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.addShopLayout = Utils.findRequiredViewAsType(source, R.id.addShopLayout, "field 'addShopLayout'", LinearLayout.class);
    target.joinShopLayout = Utils.findRequiredViewAsType(source, R.id.joinShopLayout, "field 'joinShopLayout'", LinearLayout.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.payBondMoney = Utils.findRequiredViewAsType(source, R.id.payBondMoney, "field 'payBondMoney'", TextView.class);
    target.todayIncome = Utils.findRequiredViewAsType(source, R.id.todayIncome, "field 'todayIncome'", NumberRunningTextView.class);
    target.todayOrderNum = Utils.findRequiredViewAsType(source, R.id.todayOrderNum, "field 'todayOrderNum'", NumberRunningTextView.class);
    target.totalScanNum = Utils.findRequiredViewAsType(source, R.id.totalScanNum, "field 'totalScanNum'", NumberRunningTextView.class);
    target.addFansNum = Utils.findRequiredViewAsType(source, R.id.addFansNum, "field 'addFansNum'", NumberRunningTextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.myRightsLayout = Utils.findRequiredViewAsType(source, R.id.myRightsLayout, "field 'myRightsLayout'", LinearLayout.class);
    target.goodsManageLayout = Utils.findRequiredViewAsType(source, R.id.goodsManageLayout, "field 'goodsManageLayout'", LinearLayout.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.orderManageLayout = Utils.findRequiredViewAsType(source, R.id.orderManageLayout, "field 'orderManageLayout'", LinearLayout.class);
    target.dataCenterLayout = Utils.findRequiredViewAsType(source, R.id.dataCenterLayout, "field 'dataCenterLayout'", LinearLayout.class);
    target.financeManageLayout = Utils.findRequiredViewAsType(source, R.id.financeManageLayout, "field 'financeManageLayout'", LinearLayout.class);
    target.realNameAuthLayout = Utils.findRequiredViewAsType(source, R.id.realNameAuthLayout, "field 'realNameAuthLayout'", LinearLayout.class);
    target.enterpriseCollegeLayout = Utils.findRequiredViewAsType(source, R.id.enterpriseCollegeLayout, "field 'enterpriseCollegeLayout'", LinearLayout.class);
    target.customerCenterLayout = Utils.findRequiredViewAsType(source, R.id.customerCenterLayout, "field 'customerCenterLayout'", LinearLayout.class);
    // verifyShop is looked up as a LinearLayout, matching the field type, so the layout must use
    // that type for this id.
    target.verifyShop = Utils.findRequiredViewAsType(source, R.id.verifyShop, "field 'verifyShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageVu target = this.target;
    // Clearing this.target before touching the fields makes a second call fail here, e.g. calling
    // unbind twice on the same binding throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the view hierarchy be collected while the ShopManageVu object
    // lives on; after this, any ShopManageVu method that touches a view throws
    // NullPointerException.
    target.titleBarLayout = null;
    target.addShopLayout = null;
    target.joinShopLayout = null;
    target.operateLayout = null;
    target.headImg = null;
    target.shopName = null;
    target.category = null;
    target.infoLayout = null;
    target.payBondMoney = null;
    target.todayIncome = null;
    target.todayOrderNum = null;
    target.totalScanNum = null;
    target.addFansNum = null;
    target.dataLayout = null;
    target.myRightsLayout = null;
    target.goodsManageLayout = null;
    target.couponLayout = null;
    target.orderManageLayout = null;
    target.dataCenterLayout = null;
    target.financeManageLayout = null;
    target.realNameAuthLayout = null;
    target.enterpriseCollegeLayout = null;
    target.customerCenterLayout = null;
    target.verifyShop = null;
  }
}
