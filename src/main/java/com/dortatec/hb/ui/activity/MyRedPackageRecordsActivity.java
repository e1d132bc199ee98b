/*
 * Sets up a pull-to-refresh screen for red packet records: init registers refresh and load-more
 * handlers and starts a refresh. A refresh resets curPage to 1 and empties dataList before calling
 * getMyOrder with isRefresh true, while load-more calls it with false. getMyOrder checks
 * connectivity, and when offline it shows a toast and stops the matching refresh or load-more
 * indicator.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.vu.MyRedPackageRecordsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包记录
 */
public class MyRedPackageRecordsActivity extends BasePresenterActivity<MyRedPackageRecordsVu> {
    /**
     * Page counter, reset to 1 on each refresh.
     */
    private int curPage = 1;
    /**
     * String list emptied on each refresh, and recreated if it is ever null.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    protected Class<MyRedPackageRecordsVu> getVuClass() {
        return MyRedPackageRecordsVu.class;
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
        switch (view.getId()) {

            default:

                break;
        }
    }

    private void init() {
        registerListener();
        vu.startRefresh();
    }

    /**
     * 各种监听
     */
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
                // Load-more leaves curPage and dataList as they are.
                getMyOrder(false);
            }
        });
    }

    //刷新数据
    private void refreshData() {
        curPage = 1;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<String>();
        }
        getMyOrder(true);
    }

    /**
     * 无网络时提示并结束刷新
     *
     * @param isRefresh 是否刷新
     */
    private void getMyOrder(final boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // isRefresh tells the view whether to end the refresh or the load-more indicator,
            // matching the action that made the call.
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
    }

}
