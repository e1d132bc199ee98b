/*
 * Binds each view field of an AddGoodsVu to the matching view inside an inflated layout, and
 * clears those fields again later. The constructor looks up every id under the given root view
 * with ButterKnife's Utils.findRequiredViewAsType, which fails when a view is absent or is not of
 * the requested class, so the layout must hold all 32 ids. unbind then drops the target and sets
 * the same fields back to null; it can succeed only once per binding.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

/**
 * It writes directly into AddGoodsVu's view fields, so those fields must stay reachable from this
 * package and keep these names and types.
 */
public class AddGoodsVu_ViewBinding implements Unbinder {
  /**
   * Holds the AddGoodsVu that the constructor filled; a null here marks the binding as already
   * cleared.
   */
  private AddGoodsVu target;

  /**
   * The annotation marks this for the UI thread, and source is the root whose subtree is searched
   * for each id. The first lookup that fails throws and stops, so the earlier fields stay set and
   * the later ones are never filled. Each description string, such as "field 'goodsName'", only
   * names the field in the error raised for a missing view.
   */
  @UiThread
  public AddGoodsVu_ViewBinding(AddGoodsVu target, View source) {
    this.target = target;

    // The declared classes must match the layout: goodsName, goodsPrice, stock, soldNum and
    // couponNum are looked up as EditText, and the labels and units as TextView. A mismatch fails
    // here rather than on first use.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", EditText.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsPriceDesc = Utils.findRequiredViewAsType(source, R.id.goodsPriceDesc, "field 'goodsPriceDesc'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", EditText.class);
    target.goodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.goodsPriceUnit, "field 'goodsPriceUnit'", TextView.class);
    target.stockDesc = Utils.findRequiredViewAsType(source, R.id.stockDesc, "field 'stockDesc'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", EditText.class);
    target.stockUnit = Utils.findRequiredViewAsType(source, R.id.stockUnit, "field 'stockUnit'", TextView.class);
    target.soldNumDesc = Utils.findRequiredViewAsType(source, R.id.soldNumDesc, "field 'soldNumDesc'", TextView.class);
    target.soldNum = Utils.findRequiredViewAsType(source, R.id.soldNum, "field 'soldNum'", EditText.class);
    target.soldNumUnit = Utils.findRequiredViewAsType(source, R.id.soldNumUnit, "field 'soldNumUnit'", TextView.class);
    target.goodsCategoryDesc = Utils.findRequiredViewAsType(source, R.id.goodsCategoryDesc, "field 'goodsCategoryDesc'", TextView.class);
    target.goodsCategory = Utils.findRequiredViewAsType(source, R.id.goodsCategory, "field 'goodsCategory'", TextView.class);
    target.goodsCategoryArrow = Utils.findRequiredViewAsType(source, R.id.goodsCategoryArrow, "field 'goodsCategoryArrow'", ImageView.class);
    // The category, specification and coupon rows are each bound as a RelativeLayout container
    // next to their own label, value and arrow views.
    target.goodsCategoryLayout = Utils.findRequiredViewAsType(source, R.id.goodsCategoryLayout, "field 'goodsCategoryLayout'", RelativeLayout.class);
    target.specificationDesc = Utils.findRequiredViewAsType(source, R.id.specificationDesc, "field 'specificationDesc'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.specificationArrow = Utils.findRequiredViewAsType(source, R.id.specificationArrow, "field 'specificationArrow'", ImageView.class);
    target.specificationLayout = Utils.findRequiredViewAsType(source, R.id.specificationLayout, "field 'specificationLayout'", RelativeLayout.class);
    target.selectCouponDesc = Utils.findRequiredViewAsType(source, R.id.selectCouponDesc, "field 'selectCouponDesc'", TextView.class);
    target.selectCoupon = Utils.findRequiredViewAsType(source, R.id.selectCoupon, "field 'selectCoupon'", TextView.class);
    target.selectCouponDescArrow = Utils.findRequiredViewAsType(source, R.id.selectCouponDescArrow, "field 'selectCouponDescArrow'", ImageView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    target.couponNumDesc = Utils.findRequiredViewAsType(source, R.id.couponNumDesc, "field 'couponNumDesc'", TextView.class);
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", EditText.class);
    target.couponNumDescUnit = Utils.findRequiredViewAsType(source, R.id.couponNumDescUnit, "field 'couponNumDescUnit'", TextView.class);
    // notBondMoneyLayout must be a LinearLayout in the layout, while payBondMoney, sales and
    // addIntoWarehouse are looked up as TextView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.payBondMoney = Utils.findRequiredViewAsType(source, R.id.payBondMoney, "field 'payBondMoney'", TextView.class);
    target.notBondMoneyLayout = Utils.findRequiredViewAsType(source, R.id.notBondMoneyLayout, "field 'notBondMoneyLayout'", LinearLayout.class);
    target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
    target.addIntoWarehouse = Utils.findRequiredViewAsType(source, R.id.addIntoWarehouse, "field 'addIntoWarehouse'", TextView.class);
  }

  /**
   * Clears the binding in two steps. It first detaches the target, so a second call throws
   * IllegalStateException with "Bindings already cleared.". It then nulls every field it set, so
   * the AddGoodsVu no longer holds the views. CallSuper means any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is set to null before the view fields are
    // cleared.
    AddGoodsVu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 32 fields in the same order the constructor filled them. A field added to the
    // constructor must also be added here, or it keeps its view after unbind.
    target.titleBarLayout = null;
    target.goodsName = null;
    target.goodsImg = null;
    target.goodsPriceDesc = null;
    target.goodsPrice = null;
    target.goodsPriceUnit = null;
    target.stockDesc = null;
    target.stock = null;
    target.stockUnit = null;
    target.soldNumDesc = null;
    target.soldNum = null;
    target.soldNumUnit = null;
    target.goodsCategoryDesc = null;
    target.goodsCategory = null;
    target.goodsCategoryArrow = null;
    target.goodsCategoryLayout = null;
    target.specificationDesc = null;
    target.specification = null;
    target.specificationArrow = null;
    target.specificationLayout = null;
    target.selectCouponDesc = null;
    target.selectCoupon = null;
    target.selectCouponDescArrow = null;
    target.couponLayout = null;
    target.couponNumDesc = null;
    target.couponNum = null;
    target.couponNumDescUnit = null;
    target.scrollView = null;
    target.payBondMoney = null;
    target.notBondMoneyLayout = null;
    target.sales = null;
    target.addIntoWarehouse = null;
  }
}
