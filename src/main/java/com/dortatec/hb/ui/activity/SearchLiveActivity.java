/*
 * Searches live rooms by the keywords in the vu and shows them as a paged pull-to-refresh list.
 * Both gestures registered in registerListener end in getLiveList, which requests a page, appends
 * or replaces rows in dataList and passes the whole list to the vu. curPage and dataList are the
 * only state shared between calls, and no event bus or dialog is used here.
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
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.LiveListBean;
import com.dortatec.hb.ui.vu.SearchLiveVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索直播间界面
 */
public class SearchLiveActivity extends BasePresenterActivity<SearchLiveVu> {

    /**
     * Next page to request. It is reset to 1 when a refresh succeeds and only advances when a page
     * returns records.
     */
    private int curPage = 1;
    /**
     * All rooms received since the last successful refresh; the same list object is handed to
     * vu.setData on each response.
     */
    private List<LiveData> dataList = new ArrayList<>();

    @Override
    protected Class<SearchLiveVu> getVuClass() {
        return SearchLiveVu.class;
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
    public void onClick(View view) {
        setEnable(view);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    private void init() {
        registerListener();
    }

    /**
     * 注册监听器
     */
    private void registerListener() {
        // Refresh always asks for page 1, and load-more asks for curPage.
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getLiveList(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Page and list are reset when the refresh succeeds, so refreshed results replace the
        // earlier ones while a failed refresh keeps the rows shown.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getLiveList(true);
    }

    /**
     * 根据直播间标题搜索直播间
     *
     * @param refresh 是否刷新
     */
    private void getLiveList(boolean refresh) {
        // With no network no request runs and onFinish never fires, so the refresh or load
        // indicator is finished directly.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(refresh);
            return;
        }
        // Example: a successful refresh sets curPage to 1 and, if page 1 has records, to 2; the
        // next load-more then requests page 2. A page without records leaves curPage as it was.
        NetHelper.searchLive(vu.getSearchKeywords(), refresh ? 1 : curPage).execute(new BeanCallback<LiveListBean>(LiveListBean.class) {
            @Override
            protected void onSuccess(LiveListBean bean, Response<LiveListBean> response) {
                // Guards against a response that lands after the activity has started finishing or
                // after the vu is gone.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Rows are replaced only here, on success, so a failed refresh keeps showing the
                // old rows.
                if (refresh) {
                    curPage = 1;
                    dataList.clear();
                }
                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    // Only load-more reports that there is nothing further; an empty refresh
                    // quietly shows an empty list.
                    if (!refresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                vu.setData(refresh, dataList);
            }

            @Override
            protected void onError(LiveListBean bean, Response<LiveListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or error, so the indicator started by the gesture
                // always stops.
                if (vu != null) {
                    vu.finishRefreshAndLoad(refresh);
                }
            }
        });
    }
}
