/*
 * Fetches and shows the shipment tracking for one order whose id arrives in the launching Intent
 * under ORDER_ID. init reads the id, logs and stops when it is null or empty, and otherwise calls
 * getOrderExpressInfo. The server reply carries the tracking as a JSON string in its data field.
 * fastjson parses that string into ExpressInfo, which is handed to vu. Without a network
 * connection a toast is shown and no request is sent. A server error is toasted with the message
 * from NetHelper.getMsg.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ExpressInfo;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.ui.vu.ScanLogisticsVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

/**
 * 查看物流信息
 */
public class ScanLogisticsActivity extends BasePresenterActivity<ScanLogisticsVu> {

    public static final String ORDER_ID = "orderId";
    private String orderId;

    @Override
    protected Class<ScanLogisticsVu> getVuClass() {
        return ScanLogisticsVu.class;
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
        setEnable(v);
        switch (v.getId()) {

        }
    }

    private void init() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ORDER_ID);
        }

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(orderId)) {
            LogUtils.e("订单id为空，请检查！");
            return;
        }

        getOrderExpressInfo();
    }

    private void getOrderExpressInfo() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        NetHelper.getOrderExpressInfo(orderId).execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean bean, Response<StringBean> response) {
                // Empty data is screened out here, so parsing only ever runs on non-empty text. A
                // reply that arrives after the screen closes is ignored as well.
                if (isFinishing() || isDestroyed() || TextUtils.isEmpty(bean.getData()) || vu == null) {
                    return;
                }
                // Any exception from parsing or from vu.setExpressInfo is caught and only logged,
                // so the screen keeps what it showed before.
                try {
                    ExpressInfo expressInfo = JSON.parseObject(bean.getData(), ExpressInfo.class);
                    vu.setExpressInfo(expressInfo);
                } catch (Exception e) {
                    LogUtils.e("解析物流快递信息异常：" + e.getMessage());
                }
            }

            @Override
            protected void onError(StringBean bean, Response<StringBean> response) {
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
