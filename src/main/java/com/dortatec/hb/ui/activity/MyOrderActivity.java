/*
 * Hosts an order screen whose view builds its widgets from the support fragment manager and an
 * order status read from the launching intent's ORDER_STATUS extra. It also reports resume and
 * pause to the analytics agent.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.MyOrderVu;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的订单
 */
public class MyOrderActivity extends BasePresenterFgAppCompatActivity<MyOrderVu> {
    private int orderStatus;
    /**
     * Intent extra key that callers use to pass the initial order status.
     */
    public static final String ORDER_STATUS = "orderStatus";

    @Override
    protected Class<MyOrderVu> getVuClass() {
        return MyOrderVu.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    /**
     * activity 生命周期回调
     */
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
    public void onClick(View view) {
        setEnable(view);
    }

    private void init() {
        if (getIntent() != null) {
            // Falls back to 5 when the extra is absent; with no intent at all, orderStatus keeps
            // its field default of 0.
            orderStatus = getIntent().getIntExtra(ORDER_STATUS, 5);
        }
        vu.initWidget(getSupportFragmentManager(), orderStatus);
    }
}
