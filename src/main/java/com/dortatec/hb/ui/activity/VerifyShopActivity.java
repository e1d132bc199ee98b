/*
 * Lists users who applied to join the shop named by the shopId extra, with pull-to-refresh,
 * load-more and keyword search, and approves or rejects their applications. Each request sends the
 * view's current search keywords. A refresh asks for page 1 and resets curPage and dataList only
 * on success; load-more asks for curPage and appends. Review and search requests arrive as event
 * bus events, registered in init and unregistered in onDestroyVu, and both end by restarting the
 * refresh so the list reflects the change.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserData;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserListBean;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.event.SearchEvent;
import com.dortatec.hb.mode.event.VerifyShopEvent;
import com.dortatec.hb.ui.vu.VerifyShopVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 审核店铺页
 */

public class VerifyShopActivity extends BasePresenterActivity<VerifyShopVu> {
    /**
     * Next page for load-more. It is set to 1 and then advanced only inside a successful response.
     */
    private int curPage = 1;
    private String shopId;
    /**
     * Created lazily on the first refresh or response. It holds every record loaded since the last
     * successful refresh.
     */
    private List<ApplyJoinShopUserData> dataList;

    @Override
    protected Class<VerifyShopVu> getVuClass() {
        return VerifyShopVu.class;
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
        bus.unregister(this);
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
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
        }
        // Without a shop id the screen returns before registering for events or loading anything,
        // so it stays empty.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }

        // Registration must happen before any review or search events can be delivered; it is
        // paired with the unregister in onDestroyVu.
        bus.register(this);
        registerListener();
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
                getApplyJoinShopUsers(false);
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Unlike the system message screen, the page and list are not reset here. That waits for a
        // successful response, so a failed refresh keeps the current list.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getApplyJoinShopUsers(true);
    }

    /**
     * 获取申请加入店铺的用户列表
     *
     * @param refresh 是否是刷新(下拉刷新)操作
     */
    private void getApplyJoinShopUsers(final boolean refresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // onFinish will not run without a request, so the spinner is stopped here.
            vu.finishRefreshAndLoad(refresh);
            return;
        }

        // Keywords are read from the view at request time, so a search event only needs to restart
        // the refresh. A refresh always asks for page 1, whatever curPage holds.
        NetHelper.getApplyJoinShopUsers(shopId, vu.getSearchKeywords(),refresh ? 1 : curPage).execute(new BeanCallback<ApplyJoinShopUserListBean>(ApplyJoinShopUserListBean.class) {
            @Override
            protected void onSuccess(ApplyJoinShopUserListBean bean, Response<ApplyJoinShopUserListBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // The reset happens here so the old list is replaced only once page 1 has
                    // arrived.
                    if (refresh) {
                        curPage = 1;
                        dataList.clear();
                    }
                    if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                        // Example: a refresh with records sets curPage to 1 and then 2, so the
                        // next load-more asks for page 2. An empty load-more page leaves curPage
                        // unchanged.
                        curPage++;
                        dataList.addAll(bean.getData().getRecords());
                    } else if (!refresh) {
                        // An empty page on load-more marks the end of the list. On refresh, the
                        // emptied list is passed to the view without a toast.
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                    vu.setData(refresh, dataList);
                }
            }

            @Override
            protected void onError(ApplyJoinShopUserListBean bean, Response<ApplyJoinShopUserListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    // Runs after success or error, so the refresh or load spinner always stops.
                    vu.finishRefreshAndLoad(refresh);
                }
            }
        });
    }

    /**
     * 审核店铺
     *
     * @param status              审核状态
     * @param applyJoinShopUserId 申请用户id
     */
    private void verifyShop(int status, String applyJoinShopUserId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        // status is passed through exactly as the event gave it; this code does not interpret its
        // values.
        NetHelper.verifyShop(applyJoinShopUserId, shopId, status).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    // Reloads from page 1 through the refresh listener, so the reviewed
                    // applicant's new state shows.
                    vu.startRefresh();
                }
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 审核店铺
     */
    @Subscribe
    public void verifyShop(VerifyShopEvent event) {
        // Ignored when the view is gone or the event has no user id.
        if (event != null && vu != null && !TextUtils.isEmpty(event.getUserId())) {
            verifyShop(event.getStatus(), event.getUserId());
        }
    }

    /**
     * 搜索申请加入店铺的用户列表信息
     */
    @Subscribe
    public void search(SearchEvent searchEvent) {
        if (searchEvent != null && vu != null) {
            // Only restarts the refresh; getApplyJoinShopUsers reads the keywords from the view
            // itself.
            vu.startRefresh();
        }
    }
}
