/*
 * Shows one of three paged user lists, chosen by the TYPE extra: praised, fans or followed. T_FANS
 * and T_FOCUS pick a server path, while T_PRAISE and unknown types leave the path null. Each
 * request sends the vu's search keywords. A refresh asks for page 1, but only resets curPage and
 * the list when the reply arrives, so old rows stay on screen until then. Each successful reply
 * also passes the total count to vu.setNum.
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
import com.dortatec.hb.mode.bean.ListBean;
import com.dortatec.hb.mode.bean.ListData;
import com.dortatec.hb.ui.vu.ListVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞过的、粉丝、关注
 */
public class ListActivity extends BasePresenterActivity<ListVu> {

    /**
     * Intent extra key for the list kind; its values are T_PRAISE, T_FANS and T_FOCUS.
     */
    public static final String TYPE = "type";
    public static final int T_PRAISE = 1;
    public static final int T_FANS = 2;
    public static final int T_FOCUS = 3;

    //分页码
    private int curPage = 1;
    private int type;
    private List<ListData> dataList = new ArrayList<>();

    @Override
    protected Class<ListVu> getVuClass() {
        return ListVu.class;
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
        if (getIntent() != null) {
            // Defaults to T_PRAISE when the extra is absent. If there is no intent, type stays 0,
            // which matches no case in getList.
            type = getIntent().getIntExtra(TYPE, T_PRAISE);
        }
        // The type goes to the vu before the first refresh, so the vu is set up for it when data
        // arrives.
        vu.setType(type);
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
                getList(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A refresh restarts at page 1 with an empty list once its answer arrives.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getList(true);
    }

    /**
     * 获取列表
     */
    private void getList(final boolean refreshOrLoad) {
        if (!NetworkUtils.isConnected()) {
            //网络不好，暂不可用网络
            showToast(Helper.getStr(R.string.please_connect_net));
            // The refresh or load state is closed even though no request is sent.
            vu.finishRefreshAndLoad(refreshOrLoad);
            return;
        }
        // Stays null for T_PRAISE and unmatched types, and is passed on as null.
        String url = null;
        switch (type) {
            case T_PRAISE:
                //TODO url
                break;
            case T_FANS:
                url = "follow/follow_me";
                break;
            case T_FOCUS:
                url = "follow/my_follow";
                break;
            default:
                break;
        }
        // A refresh always asks for page 1, whatever curPage holds; a load-more asks for curPage.
        NetHelper.getList(url, vu.getSearchKeywords(), refreshOrLoad ? 1 : curPage)
                .execute(new BeanCallback<ListBean>(ListBean.class) {
            @Override
            protected void onSuccess(ListBean listBean, Response<ListBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    if (listBean.getData() != null) {
                        // The total is sent whenever data is present, even if its records are
                        // null.
                        vu.setNum(type, listBean.getData().getTotal());
                    }
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    if (refreshOrLoad) {
                        // Reset here, then advanced below. After a successful refresh curPage is
                        // 2, so the next load-more asks for page 2.
                        curPage = 1;
                        dataList.clear();
                    }
                    if (listBean.getData() != null && listBean.getData().getRecords() != null) {
                        curPage++;
                        dataList.addAll(listBean.getData().getRecords());
                    } else {
                        //没有更多了
                        if (!refreshOrLoad) {
                            // A null result on a refresh shows no toast; only load-more reports
                            // there is nothing more.
                            showToast(Helper.getStr(R.string.no_more_data));
                        }
                    }
                    // The vu always gets the whole accumulated list, plus whether it was a refresh
                    // or a load.
                    vu.setData(refreshOrLoad, dataList);
                }
            }

            @Override
            protected void onError(ListBean listBean, Response<ListBean> response) {
                super.onError(listBean, response);
                showToast(NetHelper.getMsg(listBean));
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
