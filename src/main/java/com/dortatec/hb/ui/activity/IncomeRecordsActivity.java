/*
 * Shows the user's income records as a paged list with pull-to-refresh and load-more. curPage and
 * dataList are shared by all requests. A refresh resets the page to 1 and clears the list before
 * asking again. Each successful page with records appends to the list and advances the page, and
 * the whole list goes to the vu. Each request ends the vu's refresh or load state, whether it
 * succeeds, fails or is skipped offline.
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
import com.dortatec.hb.mode.bean.BenefitData;
import com.dortatec.hb.mode.bean.BenefitRecordsBean;
import com.dortatec.hb.ui.vu.IncomeRecordsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordsActivity extends BasePresenterActivity<IncomeRecordsVu> {

    //分页码
    private int curPage = 1;

    /**
     * Holds every page loaded since the last refresh, and the whole list is passed to the vu on
     * each reply.
     */
    private List<BenefitData> dataList = new ArrayList<>();

    @Override
    protected Class<IncomeRecordsVu> getVuClass() {
        return IncomeRecordsVu.class;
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
        // The listener is set before startRefresh is called.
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

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The list is emptied right away, before the reply, so a failed refresh leaves the list
        // empty.
        curPage = 1;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        getBenefits(true);
    }

    /**
     * 获取收益记录列表
     */
    private void getBenefits(final boolean refreshOrLoad) {
        if (!NetworkUtils.isConnected()) {
            //网络不好，暂不可用网络
            showToast(Helper.getStr(R.string.please_connect_net));
            // The refresh or load state is closed even though no request is sent.
            vu.finishRefreshAndLoad(refreshOrLoad);
            return;
        }
        // Sends the page number current at call time; refresh has already set it to 1.
        NetHelper.getIncomeRecords(curPage).execute(new BeanCallback<BenefitRecordsBean>(BenefitRecordsBean.class) {
            @Override
            protected void onSuccess(BenefitRecordsBean benefitRecordsBean, Response<BenefitRecordsBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (benefitRecordsBean.getData() != null && benefitRecordsBean.getData().getRecords() != null) {
                        // Advances only when records is non-null, so an empty non-null list still
                        // moves the page on. For example, after pages 1 and 2 load, curPage is 3.
                        curPage++;
                        dataList.addAll(benefitRecordsBean.getData().getRecords());
                    } else {
                        //没有更多了
                        if (!refreshOrLoad) {
                            showToast(Helper.getStr(R.string.no_more_data));
                        }
                    }
                    vu.setData(refreshOrLoad, dataList);
                }
            }

            @Override
            protected void onError(BenefitRecordsBean benefitRecordsBean, Response<BenefitRecordsBean> response) {
                super.onError(benefitRecordsBean, response);
                showToast(NetHelper.getMsg(benefitRecordsBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    // Runs after success or error, so the indicator closes on both paths.
                    vu.finishRefreshAndLoad(refreshOrLoad);
                }
            }
        });
    }
}
