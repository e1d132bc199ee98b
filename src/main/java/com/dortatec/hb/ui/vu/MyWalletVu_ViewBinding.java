/*
 * Binds the twenty views of the wallet layout into the fields of a MyWalletVu and releases them
 * again. Construction looks up every id at once against the given source view, so the layout must
 * contain all of them with the declared types. unbind nulls each field and may be called only
 * once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class MyWalletVu_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; its null value marks the binding as
   * released.
   */
  private MyWalletVu target;

  @UiThread
  public MyWalletVu_ViewBinding(MyWalletVu target, View source) {
    this.target = target;

    // Each call searches source for the id and checks that the view is an instance of the class
    // argument. If either check fails it throws with the quoted field name in the message, and the
    // fields after it stay unassigned.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.enableWithdrawMoneyDesc = Utils.findRequiredViewAsType(source, R.id.enableWithdrawMoneyDesc, "field 'enableWithdrawMoneyDesc'", TextView.class);
    // The five money counters are NumberRunningTextView, matching the setContent calls MyWalletVu
    // makes on them.
    target.enableWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.enableWithdrawMoney, "field 'enableWithdrawMoney'", NumberRunningTextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.accountBalanceDesc = Utils.findRequiredViewAsType(source, R.id.accountBalanceDesc, "field 'accountBalanceDesc'", TextView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.accountBalance, "field 'accountBalance'", NumberRunningTextView.class);
    target.accountBalanceLayout = Utils.findRequiredViewAsType(source, R.id.accountBalanceLayout, "field 'accountBalanceLayout'", LinearLayout.class);
    target.frozenMoneyDesc = Utils.findRequiredViewAsType(source, R.id.frozenMoneyDesc, "field 'frozenMoneyDesc'", TextView.class);
    target.frozenMoney = Utils.findRequiredViewAsType(source, R.id.frozenMoney, "field 'frozenMoney'", NumberRunningTextView.class);
    target.frozenMoneyLayout = Utils.findRequiredViewAsType(source, R.id.frozenMoneyLayout, "field 'frozenMoneyLayout'", LinearLayout.class);
    target.predictIncomeDesc = Utils.findRequiredViewAsType(source, R.id.predictIncomeDesc, "field 'predictIncomeDesc'", TextView.class);
    target.predictIncome = Utils.findRequiredViewAsType(source, R.id.predictIncome, "field 'predictIncome'", NumberRunningTextView.class);
    target.predictIncomeLayout = Utils.findRequiredViewAsType(source, R.id.predictIncomeLayout, "field 'predictIncomeLayout'", LinearLayout.class);
    target.accumulatedCommissionDesc = Utils.findRequiredViewAsType(source, R.id.accumulatedCommissionDesc, "field 'accumulatedCommissionDesc'", TextView.class);
    target.accumulatedCommission = Utils.findRequiredViewAsType(source, R.id.accumulatedCommission, "field 'accumulatedCommission'", NumberRunningTextView.class);
    target.accumulatedCommissionLayout = Utils.findRequiredViewAsType(source, R.id.accumulatedCommissionLayout, "field 'accumulatedCommissionLayout'", LinearLayout.class);
    target.incomeDetailDesc = Utils.findRequiredViewAsType(source, R.id.incomeDetailDesc, "field 'incomeDetailDesc'", TextView.class);
    // The two row containers are RelativeLayout, unlike the LinearLayout groups above, and they
    // are click targets registered by MyWalletVu.
    target.incomeDetailLayout = Utils.findRequiredViewAsType(source, R.id.incomeDetailLayout, "field 'incomeDetailLayout'", RelativeLayout.class);
    target.withdrawRecordsDesc = Utils.findRequiredViewAsType(source, R.id.withdrawRecordsDesc, "field 'withdrawRecordsDesc'", TextView.class);
    target.withdrawRecordsLayout = Utils.findRequiredViewAsType(source, R.id.withdrawRecordsLayout, "field 'withdrawRecordsLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletVu target = this.target;
    // Calling unbind twice reaches this throw because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled so the target keeps no references to the released views.
    target.titleBarLayout = null;
    target.enableWithdrawMoneyDesc = null;
    target.enableWithdrawMoney = null;
    target.withdraw = null;
    target.accountBalanceDesc = null;
    target.accountBalance = null;
    target.accountBalanceLayout = null;
    target.frozenMoneyDesc = null;
    target.frozenMoney = null;
    target.frozenMoneyLayout = null;
    target.predictIncomeDesc = null;
    target.predictIncome = null;
    target.predictIncomeLayout = null;
    target.accumulatedCommissionDesc = null;
    target.accumulatedCommission = null;
    target.accumulatedCommissionLayout = null;
    target.incomeDetailDesc = null;
    target.incomeDetailLayout = null;
    target.withdrawRecordsDesc = null;
    target.withdrawRecordsLayout = null;
  }
}
