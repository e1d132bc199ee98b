/*
 * Loads the user's real-name verification record as soon as the screen binds and hands it to two
 * consumers: this screen's widgets and, through an EventBus RefreshVerificationEvent, any other
 * registered subscriber. onBindVu calls init, which sets up the widgets with the support
 * FragmentManager before fetching, so they exist when the data is applied. When offline the fetch
 * is skipped and a toast is shown. Otherwise a loading dialog covers the request and is hidden in
 * onFinish.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.VerificationBean;
import com.dortatec.hb.mode.event.RefreshVerificationEvent;
import com.dortatec.hb.ui.vu.RealNameAuthVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthActivity extends BasePresenterFgAppCompatActivity<RealNameAuthVu> {

    @Override
    protected Class<RealNameAuthVu> getVuClass() {
        return RealNameAuthVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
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
        // Taps here only go through setEnable; no view on this screen has its own branch.
        setEnable(v);
    }

    private void init() {
        vu.initWidget(getSupportFragmentManager());
        getVerifyInfo();
    }

    private void getVerifyInfo() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.getVerificationInfo().execute(new BeanCallback<VerificationBean>(VerificationBean.class) {
            @Override
            protected void onSuccess(VerificationBean verificationBean, Response<VerificationBean> response) {
                // A reply that arrives after the activity is finishing or destroyed, or while vu
                // is null, updates neither the widgets nor the EventBus subscribers.
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                vu.setVerificationInfo(verificationBean.getData());
                // The same data object shown locally is posted, so subscribers receive exactly
                // what this screen displays.
                EventBus.getDefault().post(new RefreshVerificationEvent(verificationBean.getData()));
            }

            @Override
            protected void onError(VerificationBean bean, Response<VerificationBean> response) {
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

    @Override
    protected Activity getActivity() {
        return this;
    }

}
