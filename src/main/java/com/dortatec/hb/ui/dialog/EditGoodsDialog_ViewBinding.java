/*
 * Binds EditGoodsDialog's seven fields to views looked up by id and sends taps on the coupon row,
 * confirm and close to the dialog's onClick. Plain views are looked up with
 * findRequiredViewAsType. Clickable ones are found first, cast, kept in a Click field and given a
 * listener. unbind undoes all of this exactly once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;

public class EditGoodsDialog_ViewBinding implements Unbinder {
  private EditGoodsDialog target;

  /**
   * References to the three clickable views, kept only so unbind can remove their listeners.
   */
  private View couponLayoutClick;
  private View confirmClick;
  private View closeClick;

  @UiThread
  public EditGoodsDialog_ViewBinding(EditGoodsDialog target) {
    // Searches the dialog window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodsDialog_ViewBinding(final EditGoodsDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in that error.
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", EditText.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goodsStock, "field 'goodsStock'", EditText.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
    View view;
    // Looked up as a plain View first, because the same object both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onClick'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutClick = view;
    // Debounced listener, so a quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClick = view;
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
    EditGoodsDialog target = this.target;
    // Throws on a second unbind rather than clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPrice = null;
    target.goodsStock = null;
    target.coupon = null;
    target.couponLayout = null;
    target.couponNum = null;
    target.confirm = null;
    target.close = null;

    couponLayoutClick.setOnClickListener(null);
    couponLayoutClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
