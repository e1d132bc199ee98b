/*
 * Drives a pull-to-refresh and load-more list through a TwinklingRefreshLayout listener and keeps
 * the page number and collected rows that both gestures share. On bind the listener is registered
 * and then vu.startRefresh() is called. A refresh resets curPage to 1, empties dataList and
 * requests with isRefresh true. Load-more requests with false and keeps the page and rows as they
 * are.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.vu.RedPackageRecordsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RedPackageRecordsActivity extends BasePresenterActivity<RedPackageRecordsVu> {

    /**
     * Page numbers are 1-based; refreshData puts this back to 1.
     */
    private int curPage = 1;
    private List<String> dataList = new ArrayList<>();

    @Override
    protected Class<RedPackageRecordsVu> getVuClass() {
        return RedPackageRecordsVu.class;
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
        // The listener is registered before vu.startRefresh(), so a refresh started by that call
        // can already reach refreshData.
        registerListener();
        vu.startRefresh();
    }

    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMyOrder(false);
            }
        });
    }

    private void refreshData() {
        curPage = 1;

        // Clearing keeps the same list instance. A new list is built only if the field has become
        // null.
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        getMyOrder(true);
    }

    private void getMyOrder(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // isRefresh tells this call which gesture to end: true for a refresh from refreshData,
            // false for a load-more.
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
