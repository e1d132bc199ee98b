/*
 * Lists the users who asked to join the current user's shop and sends an accept or reject for each
 * of them. loadData calls init, which reads shopId, registers on the event bus and the refresh
 * listener and then starts a refresh. A pull-down loads page 1 through
 * getApplyJoinShopUsers(true), and load-more passes false with the shared curPage; both filter by
 * the view's search keywords. A VerifyShopEvent calls verifyShop, which shows a loading dialog,
 * sends the decision and on success starts a refresh so the list reloads from page 1. shopId must
 * be set before any request, which init does before the first refresh.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserData;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserListBean;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.event.VerifyShopEvent;
import com.dortatec.hb.ui.vu.VerifyShopFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 审核用户
 */
public class VerifyShopFragment extends BasePresenterV4Fragment<VerifyShopFgVu> {
    /**
     * 查询页数
     */
    private int curPage = 1;
    /**
     * 记录列表
     */
    private List<ApplyJoinShopUserData> dataList;
    /**
     * 店铺id
     */
    private String shopId;

    @Override
    protected Class<VerifyShopFgVu> getVuClass() {
        return VerifyShopFgVu.class;
    }

    public static VerifyShopFragment newInstance() {
        return new VerifyShopFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Matches the registration in init, so later VerifyShopEvents no longer reach a fragment
        // whose view is gone.
        bus.unregister(this);

        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null)
            return;
        setEnable(v);
    }

    private void init() {
        // The requests listed and answered are those of the user's own shop.
        shopId = Helper.getShopId();
        bus.register(this);

        registerListener();

        // Fires onRefresh, which loads the first page and then resets the list to it.
        vu.startRefresh();

    }

    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 下拉刷新

                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // 加载更多
                getApplyJoinShopUsers(false);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // This only makes sure the list exists. Clearing waits for the page-1 answer, so a failed
        // refresh keeps the old rows.
        if (dataList == null)
            dataList = new ArrayList<>();

        getApplyJoinShopUsers(true);
    }

    /**
     * 获取审核用户列表
     */
    private void getApplyJoinShopUsers(boolean isRefreshData) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // No request is made, so the indicator for this kind of load is closed here.
            vu.finishRefreshAndLoad(isRefreshData);
            return;
        }

        // The keywords are read from the view at request time. A pull-down after a new search
        // filters from page 1, and load-more uses whatever text is current.
        NetHelper.getApplyJoinShopUsers(shopId, vu.getSearchKeywords(), isRefreshData ? 1 : curPage).execute(new BeanCallback<ApplyJoinShopUserListBean>(ApplyJoinShopUserListBean.class) {
            @Override
            protected void onSuccess(ApplyJoinShopUserListBean data, Response<ApplyJoinShopUserListBean> response) {
                // A late answer for a closed activity or an unbound view is dropped.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null)
                    return;

                if (dataList == null)
                    dataList = new ArrayList<>();
                // For example, a refresh returning records resets curPage to 1 and empties the
                // list. The records then raise curPage to 2, so load-more asks for page 2.
                if (isRefreshData) {
                    curPage = 1;
                    dataList.clear();
                }

                // An empty load-more page leaves curPage unchanged and shows a toast, while an
                // empty refresh just shows the cleared list.
                if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {
                    curPage++;
                    List<ApplyJoinShopUserData> records = data.getData().getRecords();
                    dataList.addAll(records);
                } else if (!isRefreshData) {
                    // 没有更多数据
                    showToast(Helper.getStr(R.string.no_more_data));
                }

                vu.setData(isRefreshData, dataList);
            }

            @Override
            protected void onError(ApplyJoinShopUserListBean data, Response<ApplyJoinShopUserListBean> response) {
                super.onError(data, response);
                showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so the indicator is always closed.
                if (vu != null)
                    vu.finishRefreshAndLoad(isRefreshData);
            }
        });
    }

    /**
     * 审核店铺
     */
    private void verifyShop(int isAccept, String id) {
        // The check comes before the loading dialog is shown, so an offline attempt leaves nothing
        // to hide.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        // The host activity must be a BasePresenterFgAppCompatActivity, or this cast throws.
        if (getActivity() != null)
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();

        // id is the applicant's user id, and isAccept is the event's status passed on unchanged.
        NetHelper.verifyShop(id, shopId, isAccept).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean data, Response<BaseBean> response) {
                // After a decision succeeds, startRefresh fires onRefresh, so the list reloads
                // from page 1 with the current keywords.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null)
                    return;

                // 刷新列表
                vu.startRefresh();
            }

            @Override
            protected void onError(BaseBean data, Response<BaseBean> response) {
                super.onError(data, response);
                showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // The loading dialog is hidden in onFinish, so it closes after success or error
                // alike.
                if (getActivity() != null)
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
            }
        });
    }

    /**
     * 加入/拒绝 店铺
     */
    @Subscribe
    public void verifyShop(VerifyShopEvent event) {
        // Events without a user id, or arriving after the view is unbound, are ignored.
        if (event == null || vu == null || TextUtils.isEmpty(event.getUserId()))
            return;

        verifyShop(event.getStatus(), event.getUserId());
    }
}
