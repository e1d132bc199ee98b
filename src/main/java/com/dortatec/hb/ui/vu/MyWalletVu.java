/*
 * Wallet screen view holder: it inflates the wallet layout, binds its views through ButterKnife,
 * forwards clicks from three views to one caller-supplied listener, and fills five animated money
 * counters from a FundStaticsData. inflateLayout has to run before registerClickListener or
 * setFundStaticsData, because the bound fields stay null until then.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FundStaticsData;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class MyWalletVu implements Vu {

    /**
     * Root of the inflated layout, set by inflateLayout and returned by getView; null before
     * inflation.
     */
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.enableWithdrawMoneyDesc)
    TextView enableWithdrawMoneyDesc;
    @BindView(R.id.enableWithdrawMoney)
    NumberRunningTextView enableWithdrawMoney;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.accountBalanceDesc)
    TextView accountBalanceDesc;
    @BindView(R.id.accountBalance)
    NumberRunningTextView accountBalance;
    @BindView(R.id.accountBalanceLayout)
    LinearLayout accountBalanceLayout;
    @BindView(R.id.frozenMoneyDesc)
    TextView frozenMoneyDesc;
    @BindView(R.id.frozenMoney)
    NumberRunningTextView frozenMoney;
    @BindView(R.id.frozenMoneyLayout)
    LinearLayout frozenMoneyLayout;
    @BindView(R.id.predictIncomeDesc)
    TextView predictIncomeDesc;
    @BindView(R.id.predictIncome)
    NumberRunningTextView predictIncome;
    @BindView(R.id.predictIncomeLayout)
    LinearLayout predictIncomeLayout;
    @BindView(R.id.accumulatedCommissionDesc)
    TextView accumulatedCommissionDesc;
    @BindView(R.id.accumulatedCommission)
    NumberRunningTextView accumulatedCommission;
    @BindView(R.id.accumulatedCommissionLayout)
    LinearLayout accumulatedCommissionLayout;
    @BindView(R.id.incomeDetailDesc)
    TextView incomeDetailDesc;
    @BindView(R.id.incomeDetailLayout)
    RelativeLayout incomeDetailLayout;
    @BindView(R.id.withdrawRecordsDesc)
    TextView withdrawRecordsDesc;
    @BindView(R.id.withdrawRecordsLayout)
    RelativeLayout withdrawRecordsLayout;
    /**
     * Nothing to prepare here; all setup happens in inflateLayout.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the returned view to a parent.
        view = inflater.inflate(R.layout.activity_my_wallet, viewGroup, false);
        // Fills every @BindView field from the new view, so a missing id fails here rather than at
        // first use.
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // The same listener serves all three views, so it has to tell them apart by the clicked
        // view, for example by its id.
        withdraw.setOnClickListener(onClickListener);
        incomeDetailLayout.setOnClickListener(onClickListener);
        withdrawRecordsLayout.setOnClickListener(onClickListener);
    }

    public void setFundStaticsData(FundStaticsData fundStaticsData){
        // Null data still resets all five counters to 0, so no stale amounts stay on screen.
        if(fundStaticsData == null){
            enableWithdrawMoney.setContent("0");
            accountBalance.setContent("0");
            frozenMoney.setContent("0");
            predictIncome.setContent("0");
            accumulatedCommission.setContent("0");
            return;
        }
        // The withdrawable amount and the account balance both show getNowMoney; each value passes
        // through Helper.formatPriceStr before it reaches its counter.
        enableWithdrawMoney.setContent(Helper.formatPriceStr(fundStaticsData.getNowMoney()));
        accountBalance.setContent(Helper.formatPriceStr(fundStaticsData.getNowMoney()));
        frozenMoney.setContent(Helper.formatPriceStr(fundStaticsData.getFreezeMoney()));
        predictIncome.setContent(Helper.formatPriceStr(fundStaticsData.getPredictMoney()));
        accumulatedCommission.setContent(Helper.formatPriceStr(fundStaticsData.getBrokerageMoney()));
    }
}
