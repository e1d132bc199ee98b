/*
 * Shows the wallet screen. On each resume it records the resume with MobclickAgent and requests
 * the user's fund statistics, then passes the returned data to MyWalletVu. Clicks on the income
 * detail, withdraw and withdraw records views each open their own activity.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FundStaticsBean;
import com.dortatec.hb.ui.vu.MyWalletVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BasePresenterActivity<MyWalletVu> {

    @Override
    protected Class<MyWalletVu> getVuClass() {
        return MyWalletVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, not only on first creation, so returning from a withdrawal or
        // record screen reloads the figures.
        getFundStaticsData();
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
    }

    @Override
    protected android.app.Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.incomeDetailLayout://收益明细
                startActivity(new Intent(this, IncomeRecordsActivity.class));
                break;
            case R.id.withdraw://提现
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.withdrawRecordsLayout://提现记录
                startActivity(new Intent(this, WithdrawRecordsActivity.class));
                break;
        }
    }

    /**
     * 收益统计获取
     */
    private void getFundStaticsData() {
        // With no connection a toast is shown and no request is sent, so the figures already on
        // screen stay as they were.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getUserFundStatics().execute(new BeanCallback<FundStaticsBean>(FundStaticsBean.class) {
            @Override
            protected void onSuccess(FundStaticsBean fundStaticsBean, Response<FundStaticsBean> response) {
                // The response can arrive after the activity is finishing or destroyed, and this
                // check keeps a late result from being written into a vu that is gone.
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    vu.setFundStaticsData(fundStaticsBean.getData());
                }
            }

            @Override
            protected void onError(FundStaticsBean fundStaticsBean, Response<FundStaticsBean> response) {
                super.onError(fundStaticsBean, response);
                // The text shown is taken from the parsed bean by NetHelper.getMsg.
                showToast(NetHelper.getMsg(fundStaticsBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the loading dialog is closed in either
                // case.
                hideLoadingDialog();
            }
        });
    }
}
