/*
 * Connects the views of an inflated layout to the fields of a FinanceManageFgVu and later
 * disconnects them. The constructor finds twelve views by resource id, each required to be a
 * NumberRunningTextView, and stores them in the target's fields. unbind drops the target reference
 * and then nulls all twelve fields. FinanceManageFgVu keeps the returned binding as its Unbinder
 * and calls unbind from its own unBind.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;

public class FinanceManageFgVu_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is how unbind knows it has already
     * run.
     */
    private FinanceManageFgVu target;

    @UiThread
    public FinanceManageFgVu_ViewBinding(FinanceManageFgVu target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from the source view or the
        // view is not a NumberRunningTextView, and the quoted field text names the field in that
        // message.
        target.salesNum = Utils.findRequiredViewAsType(source, R.id.salesNum, "field 'salesNum'", NumberRunningTextView.class);
        target.salesMoney = Utils.findRequiredViewAsType(source, R.id.salesMoney, "field 'salesMoney'", NumberRunningTextView.class);
        target.useCouponNum = Utils.findRequiredViewAsType(source, R.id.useCouponNum, "field 'useCouponNum'", NumberRunningTextView.class);
        target.useCouponMoney = Utils.findRequiredViewAsType(source, R.id.useCouponMoney, "field 'useCouponMoney'", NumberRunningTextView.class);
        target.waitSendOrderNum = Utils.findRequiredViewAsType(source, R.id.waitSendOrderNum, "field 'waitSendOrderNum'", NumberRunningTextView.class);
        target.waitSendOrderMoney = Utils.findRequiredViewAsType(source, R.id.waitSendOrderMoney, "field 'waitSendOrderMoney'", NumberRunningTextView.class);
        target.waitReceiveOrderNum = Utils.findRequiredViewAsType(source, R.id.waitReceiveOrderNum, "field 'waitReceiveOrderNum'", NumberRunningTextView.class);
        target.waitReceiveOrderMoney = Utils.findRequiredViewAsType(source, R.id.waitReceiveOrderMoney, "field 'waitReceiveOrderMoney'", NumberRunningTextView.class);
        target.hasReceiveOrderNum = Utils.findRequiredViewAsType(source, R.id.hasReceiveOrderNum, "field 'hasReceiveOrderNum'", NumberRunningTextView.class);
        target.hasReceiveOrderMoney = Utils.findRequiredViewAsType(source, R.id.hasReceiveOrderMoney, "field 'hasReceiveOrderMoney'", NumberRunningTextView.class);
        target.bondMoney = Utils.findRequiredViewAsType(source, R.id.bondMoney, "field 'bondMoney'", NumberRunningTextView.class);
        target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdrawMoney, "field 'withdrawMoney'", NumberRunningTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceManageFgVu target = this.target;
        // The local copy and check make a repeated unbind, such as a second call to
        // FinanceManageFgVu.unBind, throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the target's setters would throw NullPointerException, so the target must not
        // be updated once it has been unbound.
        target.salesNum = null;
        target.salesMoney = null;
        target.useCouponNum = null;
        target.useCouponMoney = null;
        target.waitSendOrderNum = null;
        target.waitSendOrderMoney = null;
        target.waitReceiveOrderNum = null;
        target.waitReceiveOrderMoney = null;
        target.hasReceiveOrderNum = null;
        target.hasReceiveOrderMoney = null;
        target.bondMoney = null;
        target.withdrawMoney = null;
    }
}
