/*
 * Connects WithdrawVu to its inflated layout: the constructor finds twelve views by id in source
 * and casts each one to its field's type, and unbind releases them. A lookup fails when an id is
 * missing from the layout or its view has another type, so the layout and WithdrawVu's field types
 * have to match.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class WithdrawVu_ViewBinding implements Unbinder {
    private WithdrawVu target;

    @UiThread
    public WithdrawVu_ViewBinding(WithdrawVu target, View source) {
        // The target is kept so that unbind can later clear the same fields.
        this.target = target;

        // Each lookup passes its field's name so that a failure message can say which field could
        // not be bound.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.withdrawType = Utils.findRequiredViewAsType(source, R.id.withdrawType, "field 'withdrawType'", TextView.class);
        target.rmbFlag = Utils.findRequiredViewAsType(source, R.id.rmbFlag, "field 'rmbFlag'", TextView.class);
        target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdrawMoney, "field 'withdrawMoney'", EditText.class);
        target.withdrawAll = Utils.findRequiredViewAsType(source, R.id.withdrawAll, "field 'withdrawAll'", TextView.class);
        target.enableWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.enableWithdrawMoney, "field 'enableWithdrawMoney'", TextView.class);
        target.aliAccount = Utils.findRequiredViewAsType(source, R.id.aliAccount, "field 'aliAccount'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.agreeProtocol = Utils.findRequiredViewAsType(source, R.id.agreeProtocol, "field 'agreeProtocol'", CheckBox.class);
        target.userWithdrawProtocol = Utils.findRequiredViewAsType(source, R.id.userWithdrawProtocol, "field 'userWithdrawProtocol'", TextView.class);
        target.confirmWithdraw = Utils.findRequiredViewAsType(source, R.id.confirmWithdraw, "field 'confirmWithdraw'", TextView.class);
        target.withdrawFeeRate = Utils.findRequiredViewAsType(source, R.id.withdrawFeeRate, "field 'withdrawFeeRate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawVu target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null so WithdrawVu no longer holds references to the
        // views of a discarded layout.
        target.titleBarLayout = null;
        target.withdrawType = null;
        target.rmbFlag = null;
        target.withdrawMoney = null;
        target.withdrawAll = null;
        target.enableWithdrawMoney = null;
        target.aliAccount = null;
        target.name = null;
        target.agreeProtocol = null;
        target.userWithdrawProtocol = null;
        target.confirmWithdraw = null;
        target.withdrawFeeRate = null;
    }
}
