/*
 * Reads the shop id from the "shopId" extra and sets up the view with the fragment manager only
 * when that id is non-empty. Otherwise it logs the problem and leaves the view unset. getShopId
 * exposes the id that was read, which is null when the extra was missing.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.DataCenterVu;
import com.umeng.analytics.MobclickAgent;

/**
 * Describe 数据中心
 */
public class DataCenterActivity extends BasePresenterFgAppCompatActivity<DataCenterVu> {

    private String shopId; // 店铺id

    @Override
    protected Class<DataCenterVu> getVuClass() {
        return DataCenterVu.class;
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
    public void onClick(View view) {
        setEnable(view);
    }

    private void init() {
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
        }
        // Returning here skips initWidget, so the view's widgets are never set up for this screen.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }

        vu.initWidget(getSupportFragmentManager());
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
