/*
 * Binds all twelve view fields of a PayBondDialog to views under the given root. Clicks from the
 * three option rows, gotoPay and close are sent to the dialog's onClick. Each of these five
 * clickable views is also kept in a field of its own so unbind can detach its listener. unbind
 * clears target first, then nulls every dialog field, then removes each listener and drops each
 * held view.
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

public class PayBondDialog_ViewBinding implements Unbinder {
  private PayBondDialog target;

  /**
   * Holds weChatPayLayout so unbind can remove its listener.
   */
  private View view2131297069;

  /**
   * Holds aliPayLayout so unbind can remove its listener.
   */
  private View view2131296326;

  /**
   * Holds balancePayLayout so unbind can remove its listener.
   */
  private View view2131296343;

  /**
   * Holds gotoPay so unbind can remove its listener.
   */
  private View view2131296544;

  /**
   * Holds close so unbind can remove its listener.
   */
  private View view2131296397;

  @UiThread
  public PayBondDialog_ViewBinding(PayBondDialog target) {
    // Searches the dialog window's decor view, so the dialog's views must already be in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBondDialog_ViewBinding(final PayBondDialog target, View source) {
    this.target = target;

    // Labels and radio buttons are only looked up and stored; they get no listener here. Only the
    // rows, gotoPay and close are wired to onClick.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectWeChatPay = Utils.findRequiredViewAsType(source, R.id.selectWeChatPay, "field 'selectWeChatPay'", RadioButton.class);
    View view;
    // findRequiredView and castView are split so one view is both stored in the typed field and
    // given the listener. castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.weChatPayLayout, "field 'weChatPayLayout' and method 'onClick'");
    target.weChatPayLayout = Utils.castView(view, R.id.weChatPayLayout, "field 'weChatPayLayout'", RelativeLayout.class);
    view2131297069 = view;
    // The debouncing listener ignores a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view to onClick, which picks the action by its id.
        target.onClick(p0);
      }
    });
    target.aliPayStr = Utils.findRequiredViewAsType(source, R.id.ali_pay_str, "field 'aliPayStr'", TextView.class);
    target.selectAliPay = Utils.findRequiredViewAsType(source, R.id.selectAliPay, "field 'selectAliPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.aliPayLayout, "field 'aliPayLayout' and method 'onClick'");
    target.aliPayLayout = Utils.castView(view, R.id.aliPayLayout, "field 'aliPayLayout'", RelativeLayout.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.useBalanceStr = Utils.findRequiredViewAsType(source, R.id.use_balance_str, "field 'useBalanceStr'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.selectBalance = Utils.findRequiredViewAsType(source, R.id.selectBalance, "field 'selectBalance'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.balancePayLayout, "field 'balancePayLayout' and method 'onClick'");
    target.balancePayLayout = Utils.castView(view, R.id.balancePayLayout, "field 'balancePayLayout'", RelativeLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoPay, "field 'gotoPay' and method 'onClick'");
    target.gotoPay = Utils.castView(view, R.id.gotoPay, "field 'gotoPay'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296397 = view;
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
    PayBondDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures the dialog, so removing it keeps these views from holding
    // the dialog after unbind.
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
