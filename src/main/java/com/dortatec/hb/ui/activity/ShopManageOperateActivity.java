/*
 * Hosts the tabbed screen for creating a new shop or joining an existing one. init reads the
 * starting tab from the TAB_TYPE extra, sets up the vu's widgets with the support fragment manager
 * and then selects that tab.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.ShopManageOperateVu;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description 新增或加盟商铺管理界面
 */
public class ShopManageOperateActivity extends BasePresenterFgAppCompatActivity<ShopManageOperateVu> {

    /**
     * Intent extra key that callers such as ShopManageActivity use to choose the starting tab.
     */
    public final static String TAB_TYPE = "tabType";

    private int tabType; //0：新增商铺，1：加入商铺

    @Override
    protected Class<ShopManageOperateVu> getVuClass() {
        return ShopManageOperateVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
    }

    private void init() {
        if (getIntent() != null) {
            // A missing extra yields 0, which selects the new-shop tab.
            tabType = getIntent().getIntExtra(TAB_TYPE, 0);
        }
        vu.initWidget(getSupportFragmentManager());
        vu.setCurTab(tabType);
    }


}
