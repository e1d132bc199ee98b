/*
 * Shows financial statistics as a Vu made up of twelve NumberRunningTextViews. inflateLayout
 * inflates the layout and binds the fields, keeping the Unbinder so that unBind can release them
 * later. setFinanceStaticsData fills ten order and coupon count and amount views, and
 * setFreezeMoneyData fills the remaining two amount views. Both setters work only between
 * inflateLayout and unBind; outside that window the fields are null.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FinanceStaticsData;

public class FinanceManageFgVu implements Vu {
    public View view;
    @BindView(R.id.salesNum)
    NumberRunningTextView salesNum;
    @BindView(R.id.salesMoney)
    NumberRunningTextView salesMoney;
    @BindView(R.id.useCouponNum)
    NumberRunningTextView useCouponNum;
    @BindView(R.id.useCouponMoney)
    NumberRunningTextView useCouponMoney;
    @BindView(R.id.waitSendOrderNum)
    NumberRunningTextView waitSendOrderNum;
    @BindView(R.id.waitSendOrderMoney)
    NumberRunningTextView waitSendOrderMoney;
    @BindView(R.id.waitReceiveOrderNum)
    NumberRunningTextView waitReceiveOrderNum;
    @BindView(R.id.waitReceiveOrderMoney)
    NumberRunningTextView waitReceiveOrderMoney;
    @BindView(R.id.hasReceiveOrderNum)
    NumberRunningTextView hasReceiveOrderNum;
    @BindView(R.id.hasReceiveOrderMoney)
    NumberRunningTextView hasReceiveOrderMoney;
    @BindView(R.id.bondMoney)
    NumberRunningTextView bondMoney;
    @BindView(R.id.withdrawMoney)
    NumberRunningTextView withdrawMoney;
    /**
     * Set by inflateLayout and kept so unBind can clear the view fields; it is null until then.
     */
    private Unbinder unbinder;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_finance_manage, container, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    public void setFinanceStaticsData(FinanceStaticsData staticsData) {
        // A null value leaves the views showing what they had before. Counts become plain decimal
        // strings through concatenation, and amounts go through Helper.formatPriceStr.
        if (staticsData == null) return;
        salesNum.setContent(staticsData.getOrderTotalNum() + "");
        salesMoney.setContent(Helper.formatPriceStr(staticsData.getOrderTotalPrice()));
        useCouponNum.setContent(staticsData.getUseCouponNum() + "");
        useCouponMoney.setContent(Helper.formatPriceStr(staticsData.getUseCouponPrice()));
        waitSendOrderNum.setContent(staticsData.getUndeliveredOrderNum() + "");
        waitSendOrderMoney.setContent(Helper.formatPriceStr(staticsData.getUndeliveredOrderPrice()));
        waitReceiveOrderNum.setContent(staticsData.getUnConfirmedOrderNum() + "");
        waitReceiveOrderMoney.setContent(Helper.formatPriceStr(staticsData.getUnConfirmedOrderPrice()));
        hasReceiveOrderNum.setContent(staticsData.getConfirmedOrderNum() + "");
        hasReceiveOrderMoney.setContent(Helper.formatPriceStr(staticsData.getConfirmedOrderPrice()));
    }

    /**
     * Fills only the two views setFinanceStaticsData leaves alone, so the two groups of figures
     * can arrive separately and in either order.
     */
    public void setFreezeMoneyData(double bond, double withdraw) {
        bondMoney.setContent(Helper.formatPriceStr(bond));
        withdrawMoney.setContent(Helper.formatPriceStr(withdraw));
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    public void unBind() {
        // The null check covers a call made before inflateLayout. unbinder is not cleared
        // afterwards, so a second call reaches the binding's unbind again, which throws
        // IllegalStateException.
        if (unbinder != null)
            unbinder.unbind();
    }
}
