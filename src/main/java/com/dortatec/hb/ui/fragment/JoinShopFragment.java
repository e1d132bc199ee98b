/*
 * Lists shops the user can apply to join, paged and filtered by the search keywords the view
 * holds, and sends join applications. The refresh layout's gestures drive refreshData and
 * load-more. The bus delivers ApplyJoinShopEvent to apply for one shop and SearchShopListEvent to
 * rerun the search. All list requests share curPage and dataList, which only the success callbacks
 * change. A successful application edits the matching row in place instead of reloading the list.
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
import com.dortatec.hb.mode.bean.ApplyShopListBean;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.ShopInfo;
import com.dortatec.hb.mode.event.ApplyJoinShopEvent;
import com.dortatec.hb.mode.event.SearchShopListEvent;
import com.dortatec.hb.ui.vu.JoinShopFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class JoinShopFragment extends BasePresenterV4Fragment<JoinShopFgVu> {

    /**
     * Next page to ask for; a refresh always asks for page 1 instead.
     */
    private int curPage = 1;

    private List<ShopInfo> dataList = new ArrayList<>();

    @Override
    protected Class<JoinShopFgVu> getVuClass() {
        return JoinShopFgVu.class;
    }

    public static JoinShopFragment newInstance() {
        return new JoinShopFragment();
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
        bus.unregister(this);
        // Undoes the bus registration made in init.
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
    }

    private void init() {
        bus.register(this);
        registerListener();
        // The listener is registered first, so the refresh started here has a handler.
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
                getApplyJoinShopList(false);
            }
        });
    }

    private void refreshData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // dataList is not cleared here; the page-1 answer clears it when it arrives.
        getApplyJoinShopList(true);

    }

    private void getApplyJoinShopList(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // Keywords are read from the view on every call, so a load-more keeps the current search
        // filter. Example: a refresh that got rows leaves curPage at 2, so the next load-more asks
        // for page 2 with the same keywords.
        NetHelper.getApplyJoinShopList(vu.getSearchKeywords(), isRefresh ? 1 : curPage).execute(new BeanCallback<ApplyShopListBean>(ApplyShopListBean.class) {
            @Override
            protected void onSuccess(ApplyShopListBean bean, Response<ApplyShopListBean> response) {
                // Drops answers that arrive after the host activity or view is gone.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                if (isRefresh) {
                    curPage = 1;
                    dataList.clear();
                }

                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    // On load-more, an empty page means no more shops, and curPage is left
                    // unchanged.
                    if (!isRefresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                vu.setData(isRefresh, dataList);
            }

            @Override
            protected void onError(ApplyShopListBean bean, Response<ApplyShopListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (vu != null) {
                    // Runs after both success and error, so the refresh or load-more animation
                    // ends once a request was sent.
                    vu.finishRefreshAndLoad(isRefresh);
                }
            }
        });
    }

    /**
     * index points into dataList and is read only when the answer arrives, so it must still name
     * the same shop at that point.
     */
    private void applyJoinShop(int index, String shopId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The host activity must be a BasePresenterFgAppCompatActivity, or the cast throws
        // ClassCastException; onFinish hides the dialog again.
        if (getActivity() != null) {
            ((BasePresenterFgAppCompatActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.applyJoinShop(shopId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                showToast(R.string.apply_join_shop_suc);
                // Sets the row's status to 0 locally and redraws with isRefresh false, so the list
                // keeps its rows and page without a new fetch.
                dataList.get(index).setStatus(0);
                vu.setData(false, dataList);
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the dialog after success and error alike, under the same cast rule as when
                // it was shown.
                if (getActivity() != null) {
                    ((BasePresenterFgAppCompatActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    @Subscribe
    public void applyJoinShop(ApplyJoinShopEvent event) {
        // Events with a null or empty shop id are ignored.
        if (event != null && !TextUtils.isEmpty(event.getShopId())) {
            applyJoinShop(event.getIndex(), event.getShopId());
        }
    }

    @Subscribe
    public void searchShopList(SearchShopListEvent event) {
        // A search restarts from page 1; the old rows stay until its answer replaces them.
        if (event != null && vu != null) {
            // Goes through refreshData, so the new keywords are read from the view when the page-1
            // request is built.
            refreshData();
        }
    }

}
