/*
 * Binds EnterpriseManageVu and reports resume and pause to Umeng analytics. There is no other
 * lifecycle work, and onClick's empty switch means taps do nothing beyond setEnable.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.ui.vu.EnterpriseManageVu;
import com.umeng.analytics.MobclickAgent;

/**
 * 企业管理界面
 */
public class EnterpriseManageActivity extends BasePresenterActivity<EnterpriseManageVu> {

    @Override
    protected Class<EnterpriseManageVu> getVuClass() {
        return EnterpriseManageVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Paired with MobclickAgent.onPause in beforePause, so analytics measures the time this
        // page stays in the foreground.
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
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()){
        }
    }
}
