/*
 * Shows the shop's finance page: the current balance, plus buttons for withdrawal records and for
 * withdrawing. init reads the shop id from the "shopId" extra and, only if it is present, sets up
 * the vu's widgets with the support fragment manager. Every resume re-fetches the fund statistics:
 * the balance goes to the vu, and the frozen and in-withdrawal amounts are kept in fields that
 * other code can read through public getters.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FundStaticsBean;
import com.dortatec.hb.ui.vu.FinanceManageVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class FinanceManageActivity extends BasePresenterFgAppCompatActivity<FinanceManageVu> {

    // 账户冻结中的金额
    private double freezeMoney, extractingMoney;

    /**
     * Shop id taken from the intent; it is null or empty when the caller did not supply it.
     */
    private String shopId;

    @Override
    protected Class<FinanceManageVu> getVuClass() {
        return FinanceManageVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
        // Refreshing on every resume means coming back from WithdrawActivity shows the updated
        // figures.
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
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()){
            case R.id.withdrawDetail:
                startActivity(new Intent(this, WithdrawRecordsActivity.class));
                break;
            case R.id.withdraw:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
        }
    }

    private void init(){
        if (getIntent() != null){
            shopId = getIntent().getStringExtra("shopId");
        }
        // Without a shop id the widgets are never set up. The statistics request on resume still
        // runs, because it does not use shopId.
        if (TextUtils.isEmpty(shopId)){
            LogUtils.e("店铺id为空，请检查！");
            return;
        }
        vu.initWidget(getSupportFragmentManager());
    }

    /**
     * Public so other code on this screen can read the shop id; it returns null if the extra was
     * missing.
     */
    public String getShopId() {
        return shopId;
    }

    private void getFundStaticsData(){
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getUserFundStatics()
                .execute(new BeanCallback<FundStaticsBean>(FundStaticsBean.class) {
                    @Override
                    protected void onSuccess(FundStaticsBean bean, Response<FundStaticsBean> response) {
                        // Skips responses with no data, and responses that arrive after the
                        // activity is closing.
                        if (isFinishing() || isDestroyed() || bean.getData() == null || vu == null){
                            return;
                        }
                        vu.setBalance(bean.getData().getNowMoney());
                        // Both amounts stay 0.0 until the first successful response, so the
                        // getters below return 0.0 before that.
                        freezeMoney = bean.getData().getFreezeMoney();
                        extractingMoney = bean.getData().getExtractingMoney();
                    }

                    @Override
                    protected void onError(FundStaticsBean bean, Response<FundStaticsBean> response) {
                        super.onError(bean, response);
                        showToast(NetHelper.getMsg(bean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public double getExtractingMoney() {
        return extractingMoney;
    }
}
