/*
 * Shows the system message list with pull-to-refresh and load-more paging. curPage is the next
 * page to fetch, and dataList holds every record loaded so far. A refresh resets both and fetches
 * page 1, while load-more fetches curPage and appends. Each response hands the whole list and the
 * refresh flag to the view, and onFinish always stops the spinner.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.MsgData;
import com.dortatec.hb.mode.bean.MsgListBean;
import com.dortatec.hb.ui.vu.SystemMsgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息页
 */

public class SystemMsgActivity extends BasePresenterActivity<SystemMsgVu> {
    /**
     * Starts at 1 and grows by one only when a page returns records, so an empty page is requested
     * again on the next load-more.
     */
    private int curPage = 1;
    private List<MsgData> dataList = new ArrayList<>();

    @Override
    protected Class<SystemMsgVu> getVuClass() {
        return SystemMsgVu.class;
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
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
    }

    private void init() {
        registerListener();
        // The listener is registered first, so the refresh started here triggers refreshData and
        // the first load.
        vu.startRefresh();
    }

    /**
     * 下拉刷新和上拉加载更多监听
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
                getMsgList(false);
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // The page and list are reset before the request is sent, not when the response arrives.
        curPage = 1;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        getMsgList(true);
    }

    /**
     * 获取系统消息列表
     *
     * @param refresh 是否是刷新(下拉刷新)操作
     */
    private void getMsgList(final boolean refresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // Stops the spinner directly, because no request is made and onFinish will not run.
            vu.finishRefreshAndLoad(refresh);
            return;
        }

        NetHelper.getMsgList(curPage).execute(new BeanCallback<MsgListBean>(MsgListBean.class) {
            @Override
            protected void onSuccess(MsgListBean bean, Response<MsgListBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (bean.getData() != null && bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                        // Example: a refresh loads page 1 with records and curPage becomes 2, so
                        // the next load-more asks for page 2.
                        curPage++;
                        dataList.addAll(bean.getData().getRecords());
                    } else if (!refresh) {
                        // An empty page on load-more means there is no more data. On refresh, the
                        // view simply receives the empty list.
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                    // Called for empty results too, so a refresh that returns no records still
                    // updates the view.
                    vu.setData(refresh, dataList);
                }
            }

            @Override
            protected void onError(MsgListBean bean, Response<MsgListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    // Runs after success or error, so the spinner always stops. vu is checked
                    // because the activity may already be torn down.
                    vu.finishRefreshAndLoad(refresh);
                }
            }
        });
    }
}
