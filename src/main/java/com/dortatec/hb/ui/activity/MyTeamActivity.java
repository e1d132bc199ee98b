/*
 * Lists the user's team members with their total count, paged by pull-to-refresh and filtered by
 * the keywords the view holds. A refresh asks for page 1 but leaves curPage and dataList untouched
 * until its answer arrives; both are then reset before the new records are appended. Load-more
 * asks for curPage and appends. A SearchEvent, received while registered with the event bus
 * between init and onDestroyVu, restarts the refresh so the current keywords are applied.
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
import com.dortatec.hb.mode.bean.SubMemberListBean;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.ui.vu.MyTeamVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的团队
 */
public class MyTeamActivity extends BasePresenterActivity<MyTeamVu> {
    /**
     * Next page for load-more; set to 1 and then advanced when a refresh answer arrives, so after
     * a non-empty first page it is 2.
     */
    private int curPage = 1;
    /**
     * Cleared when a refresh's answer arrives, including one started by a search, so results for
     * different keywords are never mixed.
     */
    private List<UserInfo> dataList = new ArrayList<>();//当前团队成员

    @Override
    protected Class<MyTeamVu> getVuClass() {
        return MyTeamVu.class;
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
        // Balances bus.register in init, ending SearchEvent delivery.
        bus.unregister(this);
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
    }

    private void init() {
        bus.register(this);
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
                getSubMemberList(false);
            }
        });
    }

    //刷新数据
    private void refreshData() {
        // Only guards against null; clearing waits until onSuccess, so the old list stays visible
        // until new data replaces it.
        if (dataList == null) {
            dataList = new ArrayList<UserInfo>();
        }
        getSubMemberList(true);
    }

    /**
     * 获取团队成员
     *
     * @param isRefresh 是否刷新
     */
    private void getSubMemberList(final boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // Keywords are read from the view when the request is built, and a refresh requests page 1
        // whatever curPage holds.
        NetHelper.getSubMemberList(vu.getKeywords(), isRefresh ? 1 : curPage).execute(
                new BeanCallback<SubMemberListBean>(SubMemberListBean.class) {

                    @Override
                    protected void onSuccess(SubMemberListBean subMemberListBean, Response<SubMemberListBean> response) {
                        if (!isFinishing() && !isDestroyed() && vu != null) {
                            if (subMemberListBean.getData() != null) {
                                // The total is taken from any answer that carries data, even when
                                // its records list is empty.
                                vu.setMemberNum(subMemberListBean.getData().getTotal());
                            }
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            if (isRefresh) {
                                // Resetting here rather than in refreshData means a refresh that
                                // fails keeps the previous list and page.
                                curPage = 1;
                                dataList.clear();
                            }
                            // The page advances only when records is non-empty. Otherwise a
                            // load-more shows the toast.
                            if (subMemberListBean.getData() != null && subMemberListBean.getData().getRecords() != null
                                    && !subMemberListBean.getData().getRecords().isEmpty()) {
                                curPage++;
                                dataList.addAll(subMemberListBean.getData().getRecords());
                            } else if (!isRefresh) {
                                showToast(Helper.getStr(R.string.no_more_data));
                            }
                            // Hands over the whole accumulated list together with isRefresh.
                            vu.setData(isRefresh, dataList);
                        }
                    }

                    @Override
                    protected void onError(SubMemberListBean subMemberListBean, Response<SubMemberListBean> response) {
                        super.onError(subMemberListBean, response);
                        showToast(NetHelper.getMsg(subMemberListBean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (vu != null) {
                            // Stops the indicator for the action that started the call, after
                            // success or error.
                            vu.finishRefreshAndLoad(isRefresh);
                        }
                    }
                }
        );
    }

    @Subscribe
    public void search(SearchEvent event) {
        if (event != null && vu != null) {
            // The event's content is not read; getSubMemberList takes the keywords from the view
            // instead.
            vu.startRefresh();
        }
    }

}
