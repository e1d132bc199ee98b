/*
 * Holds the views of the finance management screen and offers a few operations on them.
 * inflateLayout inflates activity_finance_manage and binds the annotated fields through
 * ButterKnife. Every method except init and getView depends on that having run first. The caller
 * then passes a FragmentManager to initWidget to build the tab pager, registers one click listener
 * shared by the two withdraw text views, and pushes the balance in through setBalance.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.FinanceManageFgPagerAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class FinanceManageVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.enableWithdrawMoneyDesc)
    TextView enableWithdrawMoneyDesc;
    @BindView(R.id.enableWithdrawMoney)
    TextView enableWithdrawMoney;
    @BindView(R.id.withdrawDetail)
    TextView withdrawDetail;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void init(Context context) {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_finance_manage, viewGroup, false);
        // Fills the package-private @BindView fields through FinanceManageVu_ViewBinding, which
        // assigns them directly.
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        withdrawDetail.setOnClickListener(onClickListener);
        withdraw.setOnClickListener(onClickListener);
    }

    public void initWidget(FragmentManager fragmentManager){
        FinanceManageFgPagerAdapter adapter = new FinanceManageFgPagerAdapter(fragmentManager);
        // Keeps every page of the adapter alive off screen, so fragments are not torn down when
        // the user swipes between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the pages of the adapter set just
        // above.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setBalance(double balance) {
        // The balance is the single argument to the format string returned for R.string.price.
        enableWithdrawMoney.setText(String.format(Helper.getStr(R.string.price), balance));
    }

}
