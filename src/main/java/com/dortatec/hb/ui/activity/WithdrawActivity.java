/*
 * Drives the withdrawal screen: once bound it fetches the withdrawal fee rate, stores it through
 * Helper and passes it to vu. The confirm button validates input, checks connectivity and submits
 * account, name and amount to NetHelper.withdraw. A loading dialog covers that request: it is
 * shown just before execute and hidden in onFinish. Success shows a toast and closes the screen,
 * and failure shows the server message. The protocol link opens WebActivity, and Umeng page
 * statistics are reported from the resume and pause hooks.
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
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.ui.vu.WithdrawVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class WithdrawActivity extends BasePresenterActivity<WithdrawVu> {

    @Override
    protected Class<WithdrawVu> getVuClass() {
        return WithdrawVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        // Requested as soon as vu exists, because the success callback writes the rate into it.
        getWithdrawFeeRate();
    }
    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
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
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.confirmWithdraw:
                withdraw();
                break;
            case R.id.userWithdrawProtocol:
                gotoWebActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 用户提现协议
     */
    private void gotoWebActivity() {
        // Opens the withdrawal agreement in WebActivity, passing the localized withdraw_protocol
        // title and a fixed address under the keys type, title and url.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", "url");
        intent.putExtra("title", Helper.getStr(R.string.withdraw_protocol));
        intent.putExtra("url", "https://api.streamapp.example/static/extractAgreement.html");
        startActivity(intent);
    }

    /**
     * 获取提现费率
     */
    private void getWithdrawFeeRate(){
        // When offline the fee rate is skipped silently, and no retry is made from this screen.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getWithdrawFeeRate().execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean data, Response<StringBean> response) {
                Helper.setWithdrawFeeRate(data.getData());
                vu.setWithdrawFeeRate(data.getData());
            }
        });
    }


    /**
     * 提现
     */
    private void withdraw() {
        // Validation comes first, so invalid input stops the request before connectivity is
        // checked or any network toast appears.
        if (!vu.checkInputValid()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        String aliPayAccount = vu.getAliPayAccount();
        String name = vu.getName();
        double money = vu.getWithdrawMoney();

        // The loading dialog is shown only after both checks pass, since onFinish is the only
        // place that hides it.
        showLoadingDialog();
        NetHelper.withdraw(aliPayAccount, name,money)
                .execute(new BeanCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onSuccess(BaseBean data, Response<BaseBean> response) {
                        // The response can arrive after the user has left or the activity was
                        // destroyed; in that case no toast is shown and finish is not called
                        // again.
                        if (isFinishing() || isDestroyed() || vu == null) {
                            return;
                        }
                        showToast(R.string.apply_withdraw_suc);
                        finish();
                    }

                    @Override
                    protected void onError(BaseBean data, Response<BaseBean> response) {
                        super.onError(data, response);
                        showToast(NetHelper.getMsg(data));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish once the request has ended either way, so the dialog
                        // is hidden after both success and error.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
