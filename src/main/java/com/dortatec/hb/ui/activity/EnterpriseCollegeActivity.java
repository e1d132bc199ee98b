/*
 * Shows the enterprise college screen through EnterpriseCollegeVu and reports resume and pause to
 * Umeng analytics. onClick only passes the view to setEnable, because its switch has no cases, so
 * taps trigger no action.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.ui.vu.EnterpriseCollegeVu;
import com.umeng.analytics.MobclickAgent;

public class EnterpriseCollegeActivity extends BasePresenterActivity<EnterpriseCollegeVu> {

    @Override
    protected Class<EnterpriseCollegeVu> getVuClass() {
        return EnterpriseCollegeVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Paired with MobclickAgent.onPause in beforePause, so analytics sees when the page
        // becomes visible and when it is hidden again.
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
