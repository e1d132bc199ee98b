/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. At bind
 * time init registers a refresh listener and then calls vu.startRefresh. A refresh goes to
 * refreshData, which resets curPage to 1 and empties dataList; load-more goes straight to
 * getBenefits. Both fetch page curPage and append the returned records to dataList, which is
 * shared across requests and passed whole to vu.setData. Umeng page statistics are reported from
 * the resume and pause hooks.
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
import com.dortatec.hb.mode.bean.WithdrawRecord;
import com.dortatec.hb.mode.bean.WithdrawRecordsBean;
import com.dortatec.hb.ui.vu.WithdrawRecordsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordsActivity extends BasePresenterActivity<WithdrawRecordsVu> {

    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int curPage = 1;
    /**
     * Every record loaded since the last refresh, in page order; the same list instance is passed
     * to vu.setData each time.
     */
    private List<WithdrawRecord> dataList = new ArrayList<>();

    @Override
    protected Class<WithdrawRecordsVu> getVuClass() {
        return WithdrawRecordsVu.class;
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

    private void init(){
        // Registration comes before startRefresh, so refresh events raised from then on reach
        // refreshData.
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
                getBenefits(false);
            }
        });
    }

    private void refreshData() {
        // Reset before the request, so page 1 is fetched and its records replace the old ones
        // instead of following them.
        curPage = 1;
        if (dataList != null){
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        getBenefits(true);
    }

    /**
     * 获取提现记录
     */
    private void getBenefits(boolean isRefresh) {
        // When offline the refresh or load-more indicator must still be stopped here, because
        // onFinish never runs without a request.
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        NetHelper.getWithdrawRecords(curPage)
                .execute(new BeanCallback<WithdrawRecordsBean>(WithdrawRecordsBean.class) {
                    @Override
                    protected void onSuccess(WithdrawRecordsBean data, Response<WithdrawRecordsBean> response) {
                        if (isFinishing() || isDestroyed() || vu == null) {
                            return;
                        }
                        if (dataList == null){
                            dataList = new ArrayList<>();
                        }
                        // Example: page 1 returns 10 records, so curPage becomes 2 and dataList
                        // holds 10. A later load-more that gets an empty page keeps curPage at 2,
                        // adds nothing and shows the no-more-data toast. An empty page after a
                        // refresh shows no toast.
                        if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {
                            curPage++;
                            dataList.addAll(data.getData().getRecords());
                        } else {
                            if (!isRefresh){
                                showToast(Helper.getStr(R.string.no_more_data));
                            }
                        }
                        // Called even when nothing was added, so an empty refresh still passes the
                        // cleared list to the view.
                        vu.setData(isRefresh,dataList);
                    }

                    @Override
                    protected void onError(WithdrawRecordsBean data, Response<WithdrawRecordsBean> response) {
                        super.onError(data, response);
                        showToast(NetHelper.getMsg(data));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // vu is checked here because onFinish can run after the screen is gone,
                        // and unlike onSuccess it has no isFinishing check.
                        if (vu != null) {
                            vu.finishRefreshAndLoad(isRefresh);
                        }
                    }
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
