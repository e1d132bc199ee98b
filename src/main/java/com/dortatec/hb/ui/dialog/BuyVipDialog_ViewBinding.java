/*
 * Binds BuyVipDialog's fields to views in its layout and routes clicks on the WeChat row, the
 * Alipay row, the pay button and the close icon to BuyVipDialog.onClick. The two-argument
 * constructor does the work against a given root view. The one-argument form uses the dialog
 * window's decor view, so it only works once that window has content. unbind reverses all of it
 * and may run only once.
 */
package com.dortatec.hb.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.suke.widget.SwitchButton;

public class BuyVipDialog_ViewBinding implements Unbinder {
  private BuyVipDialog target;

  /**
   * The four views that carry click listeners are kept in these fields so unbind can detach those
   * listeners.
   */
  private View view2131297069;

  private View view2131296326;

  private View view2131296544;

  private View view2131296397;

  @UiThread
  public BuyVipDialog_ViewBinding(BuyVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipDialog_ViewBinding(final BuyVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change shows up here at bind time.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectWeChatPay = Utils.findRequiredViewAsType(source, R.id.selectWeChatPay, "field 'selectWeChatPay'", RadioButton.class);
    // Views that have a click handler are looked up untyped and then cast, so one reference can go
    // both into the dialog field and into view2131297069 for unbind.
    view = Utils.findRequiredView(source, R.id.weChatPayLayout, "field 'weChatPayLayout' and method 'onClick'");
    target.weChatPayLayout = Utils.castView(view, R.id.weChatPayLayout, "field 'weChatPayLayout'", RelativeLayout.class);
    view2131297069 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aliPayStr = Utils.findRequiredViewAsType(source, R.id.ali_pay_str, "field 'aliPayStr'", TextView.class);
    target.selectAliPay = Utils.findRequiredViewAsType(source, R.id.selectAliPay, "field 'selectAliPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.aliPayLayout, "field 'aliPayLayout' and method 'onClick'");
    target.aliPayLayout = Utils.castView(view, R.id.aliPayLayout, "field 'aliPayLayout'", RelativeLayout.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so they are only assigned to fields.
    target.useBalanceStr = Utils.findRequiredViewAsType(source, R.id.use_balance_str, "field 'useBalanceStr'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.selectBalance = Utils.findRequiredViewAsType(source, R.id.selectBalance, "field 'selectBalance'", SwitchButton.class);
    target.balancePayLayout = Utils.findRequiredViewAsType(source, R.id.balancePayLayout, "field 'balancePayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gotoPay, "field 'gotoPay' and method 'onClick'");
    target.gotoPay = Utils.castView(view, R.id.gotoPay, "field 'gotoPay'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the view tree.
    target.info = null;
    target.price = null;
    target.selectWeChatPay = null;
    target.weChatPayLayout = null;
    target.aliPayStr = null;
    target.selectAliPay = null;
    target.aliPayLayout = null;
    target.useBalanceStr = null;
    target.balance = null;
    target.selectBalance = null;
    target.balancePayLayout = null;
    target.gotoPay = null;
    target.close = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
