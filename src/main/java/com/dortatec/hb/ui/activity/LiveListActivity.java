/*
 * Shows a paged list of LiveData records for a type read from the launching intent. On bind, init
 * reads the type, sets a title and registers refresh and load-more listeners, then starts a
 * refresh. Both paths end in getLiveList, which requests one page and, on success, updates the
 * shared curPage and dataList before passing the whole list to the view. curPage holds the next
 * page to request and advances only when a page returns records.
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
import com.dortatec.hb.ui.vu.LiveListVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表类型（分页）
 */
public class LiveListActivity extends BasePresenterActivity<LiveListVu> {
    /**
     * Intent extra key for the list type; when the extra is absent, the type becomes -100.
     */
    public static final String TYPE = "type";

    //分页
    private int curPage = 1;
    /**
     * Sent to the server with each request and used to choose the title; codes -100 to -104 each
     * select a title string.
     */
    private int type;
    /**
     * Holds every record loaded since the last refresh; the same list object is handed to the view
     * on each update.
     */
    private List<LiveData> dataList = new ArrayList<>();

    @Override
    protected Class<LiveListVu> getVuClass() {
        return LiveListVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();

        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Umeng session tracking, paired with the onPause call in beforePause.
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
        if (null != getIntent()) {
            type = getIntent().getIntExtra(TYPE, -100);
        }

        setTitle();

        registerListener();

        // Runs after registerListener, so the refresh listener set there can load the first page.
        vu.startRefresh();
    }

    private void setTitle() {
        // A type outside -100 to -104 matches no case and leaves the title unchanged.
        switch (type) {
            case -100: {
                vu.setTitle(Helper.getStr(R.string.super_value_purchase));
                break;
            }
            case -101: {
                vu.setTitle(Helper.getStr(R.string.hb_news));
                break;
            }
            case -102: {
                vu.setTitle(Helper.getStr(R.string.today_hot));
                break;
            }
            case -103: {
                vu.setTitle(Helper.getStr(R.string.hot_sales));
                break;
            }
            case -104: {
                vu.setTitle(Helper.getStr(R.string.welfare_bazaar));
                break;
            }
        }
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
                // Load-more appends the page at curPage to the existing records without clearing
                // them.
                getLiveList(false);
            }
        });
    }

    private void refreshData() {
        // A refresh restarts at page 1 and empties the list when its answer arrives, so records
        // from earlier pages are not kept.
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        getLiveList(true);
    }

    private void getLiveList(boolean refresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // Ends the refresh or load animation even though no request is sent.
            vu.finishRefreshAndLoad(refresh);
            return;
        }

        // A refresh always asks for page 1. For example, once that page returns records curPage
        // becomes 2, so the next load-more asks for page 2.
        NetHelper.getLiveList(type, refresh ? 1 : curPage).execute(new BeanCallback<LiveListBean>(LiveListBean.class) {
            @Override
            protected void onSuccess(LiveListBean bean, Response<LiveListBean> response) {
                // A response arriving after the activity is finishing or destroyed is dropped.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }

                if (null == vu) {
                    return;
                }

                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // The reset happens only when a response succeeds, so a failed refresh keeps the
                // old list and page.
                if (refresh) {
                    curPage = 1;
                    dataList.clear();
                }

                // An empty page leaves curPage unchanged, so the next load-more requests the same
                // page again; the no-more-data toast appears only for load-more.
                if (null != bean.getData() && null != bean.getData().getRecords() && !bean.getData().getRecords().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    if (!refresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                vu.setData(refresh,dataList);
            }

            @Override
            protected void onError(LiveListBean bean, Response<LiveListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                // onFinish stops the indicator after both success and error.
                super.onFinish();
                if (null != vu) {
                    vu.finishRefreshAndLoad(refresh);
                }
            }
        });
    }
}
