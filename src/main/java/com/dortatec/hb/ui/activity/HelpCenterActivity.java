/*
 * Hosts the help-center screen. Once the vu is bound, it lets the vu build its widgets with the
 * support fragment manager; clicks only go through setEnable.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.HelpCenterVu;
import com.umeng.analytics.MobclickAgent;

public class HelpCenterActivity extends BasePresenterFgAppCompatActivity<HelpCenterVu> {

    @Override
    protected Class<HelpCenterVu> getVuClass() {
        return HelpCenterVu.class;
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
        // Runs from onBindVu, after super.onBindVu, so the vu already exists here.
        vu.initWidget(getSupportFragmentManager());
    }

}
