/*
 * Hosts the goods-management screen for one shop. When the vu is bound, it reads the "shopId"
 * string extra. Only if that id is non-empty does the vu build its widgets with the support
 * fragment manager. getShopId hands the stored id to callers.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.GoodsManageVu;
import com.umeng.analytics.MobclickAgent;

public class GoodsManageActivity extends BasePresenterFgAppCompatActivity<GoodsManageVu> {

    //店铺id
    private String shopId;

    @Override
    protected Class<GoodsManageVu> getVuClass() {
        return GoodsManageVu.class;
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
    }

    @Override
    protected Activity getActivity() { return this; }

    /**
     * 初始化
     */
    private void init() {
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent.
            shopId = getIntent().getStringExtra("shopId");
        }
        // A null or empty id is logged, and the vu's widgets are never initialised, so the screen
        // stays unbuilt.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }
        vu.initWidget(getSupportFragmentManager());
    }

    /**
     * Returns null when the extra was missing and init has not set it.
     */
    public String getShopId() { return shopId; }
}
