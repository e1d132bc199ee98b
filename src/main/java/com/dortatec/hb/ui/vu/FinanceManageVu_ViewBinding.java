/*
 * Connects FinanceManageVu's annotated fields to views in its layout and later releases them.
 * ButterKnife.bind constructs this class with the Vu and the inflated root. The constructor looks
 * up each id under that root and writes the view straight into the target's fields, which is why
 * those fields cannot be private. unbind reverses this and may run only once per binding.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class FinanceManageVu_ViewBinding implements Unbinder {
  private FinanceManageVu target;

  @UiThread
  public FinanceManageVu_ViewBinding(FinanceManageVu target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception carrying the quoted field description if the id
    // is absent from the layout or the view is of another type, so layout mismatches surface at
    // bind time.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.enableWithdrawMoneyDesc = Utils.findRequiredViewAsType(source, R.id.enableWithdrawMoneyDesc, "field 'enableWithdrawMoneyDesc'", TextView.class);
    target.enableWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.enableWithdrawMoney, "field 'enableWithdrawMoney'", TextView.class);
    target.withdrawDetail = Utils.findRequiredViewAsType(source, R.id.withdrawDetail, "field 'withdrawDetail'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceManageVu target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind throw instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.enableWithdrawMoneyDesc = null;
    target.enableWithdrawMoney = null;
    target.withdrawDetail = null;
    target.withdraw = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
