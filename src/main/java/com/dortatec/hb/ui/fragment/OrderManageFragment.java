/*
 * Lists orders through getAdminOrderList for one status, filtered by the selected seller, the
 * host's shop id and the view's search keywords, with pull-to-refresh paging. loadData registers
 * on bus, sets the refresh listener and starts a refresh; getOrderList fills dataList, which
 * OrderOperateEvent indexes to open the price dialog, close the trade, show logistics or open
 * delivery. A SelectSellerEvent stores sellerUid and refreshes, and SearchOrderEvent refreshes
 * with the current keywords. Each event handler acts only in the fragment the user can see, and
 * onDestroyVu dismisses the seller popup and price dialog before unregistering.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderDataParam;
import com.dortatec.hb.mode.bean.OrderListBean;
import com.dortatec.hb.mode.bean.OrderOperateEvent;
import com.dortatec.hb.mode.event.SearchOrderEvent;
import com.dortatec.hb.mode.event.SelectSellerEvent;
import com.dortatec.hb.ui.activity.DeliveryActivity;
import com.dortatec.hb.ui.activity.OrderManageActivity;
import com.dortatec.hb.ui.activity.ScanLogisticsActivity;
import com.dortatec.hb.ui.dialog.ModifyOrderPriceDialog;
import com.dortatec.hb.ui.dialog.SellersPopupWindow;
import com.dortatec.hb.ui.vu.OrderManageFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderManageFragment extends BasePresenterV4Fragment<OrderManageFgVu> {
    /**
     * Status for list requests, set through setStatus and kept across recreation by the saved
     * state.
     */
    private int status;
    /**
     * Created on first use, reused after that, and dismissed in onDestroyVu.
     */
    private ModifyOrderPriceDialog modifyOrderPriceDialog;
    private int curPage = 1;
    private List<OrderData> dataList = new ArrayList<>();
    /**
     * Built once from the host's seller list at the first show and reused after that.
     */
    private SellersPopupWindow sellersPopupWindow;
    /**
     * Seller whose orders are listed; while empty, getOrderList fills it with Helper.getUserId().
     */
    private String sellerUid;

    @Override
    protected Class<OrderManageFgVu> getVuClass() {
        return OrderManageFgVu.class;
    }

    private static final String KEY_STATUS = "status";

    public static OrderManageFragment newInstance() {
        return new OrderManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt(KEY_STATUS, status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_STATUS, status);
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
        // Both windows are dismissed before the view is released, so none stays open over a
        // torn-down view.
        hideSellersPopupWindow();
        hideModifyOrderPriceDialog();
        bus.unregister(this);
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
        // Only the seller selector opens anything here; other clicks just pass through setEnable.
        if (v.getId() == R.id.selectSellerLayout) {
            showSellersPopupWindow();
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private void init() {
        bus.register(this);
        registerListener();
        vu.startRefresh();
    }

    private void gotoDeliveryActivity(OrderData data) {
        if (data == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), DeliveryActivity.class);
        intent.putExtra("orderData", OrderDataParam.convert2OrderDataParam(data));
        getActivity().startActivity(intent);
    }

    /**
     * 展示多个厂商
     */
    private void showSellersPopupWindow() {
        if (getActivity() == null) {
            return;
        }
        if (sellersPopupWindow == null) {
            // The host must be an OrderManageActivity; its seller list is read only here, on first
            // creation.
            sellersPopupWindow = new SellersPopupWindow(getActivity(), ((OrderManageActivity) getActivity()).getSellerList());
        }
        if (!sellersPopupWindow.isShowing()) {
            // Anchored below the seller selector view; a tap while it is already showing does
            // nothing.
            sellersPopupWindow.anchorView(vu.getSelectSellersView()).gravity(Gravity.BOTTOM).show();
        }
    }

    private void hideSellersPopupWindow() {
        if (sellersPopupWindow != null && sellersPopupWindow.isShowing()) {
            sellersPopupWindow.dismiss();
        }
    }

    /**
     * 改价弹窗
     */
    private void showModifyOrderPriceDialog(String orderId) {
        if (modifyOrderPriceDialog == null) {
            modifyOrderPriceDialog = new ModifyOrderPriceDialog(getActivity());
        }
        if (!modifyOrderPriceDialog.isShowing()) {
            modifyOrderPriceDialog.show();
        }
        // The order id is set after show on every call, so a dialog that is already open switches
        // to the newly tapped order.
        modifyOrderPriceDialog.setOrderId(orderId);
    }

    public void hideModifyOrderPriceDialog() {
        if (modifyOrderPriceDialog != null && modifyOrderPriceDialog.isShowing()) {
            modifyOrderPriceDialog.dismiss();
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
                getOrderList(false);
            }
        });
    }

    private void refreshData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getOrderList(true);
    }

    /**
     * 拉取订单列表
     */
    private void getOrderList(boolean isRefresh) {
        // Checked first because the host supplies the shop id through a cast below.
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // A blank sellerUid falls back to Helper.getUserId(); once set, it changes only in
        // selectSeller.
        if (TextUtils.isEmpty(sellerUid)) {
            sellerUid = Helper.getUserId();
        }
        // Keywords are read from the view at request time, so a refresh after SearchOrderEvent
        // uses whatever is typed then. A refresh asks for page 1, load more for curPage.
        NetHelper.getAdminOrderList(sellerUid, ((OrderManageActivity) getActivity()).getShopId(), vu.getSearchKeywords(), status, isRefresh ? 1 : curPage).execute(new BeanCallback<OrderListBean>(OrderListBean.class) {
            @Override
            protected void onSuccess(OrderListBean bean, Response<OrderListBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Clearing waits for the response so rows and dataList stay in step; curPage
                // restarts at 1 and moves to 2 if records came back.
                if (isRefresh) {
                    curPage = 1;
                    dataList.clear();
                }
                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage += 1;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    // An empty page leaves curPage alone, so the next load more asks for the same
                    // page again.
                    if (!isRefresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                vu.setData(isRefresh, dataList);
            }

            @Override
            protected void onError(OrderListBean bean, Response<OrderListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error to end the indicator; vu may already be gone.
                if (vu != null) {
                    vu.finishRefreshAndLoad(isRefresh);
                }
            }
        });
    }

    /**
     * 交易关闭
     */
    private void cancelOrder(String orderId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The host must be an OrderManageActivity for the loading dialog, which onFinish hides
        // again.
        if (getActivity() != null) {
            ((OrderManageActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.cancelOrder(orderId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                Helper.showToast(R.string.close_trade_suc);
                // Closing a trade changes its status, so the list reloads from page 1.
                refreshData();
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((OrderManageActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    @Subscribe
    public void searchOrder(SearchOrderEvent event) {
        if (event == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        // Every registered instance gets the search; only the visible one refreshes, and that
        // refresh reads the keywords anew.
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        vu.startRefresh();
    }

    @Subscribe
    public void orderOperate(OrderOperateEvent event) {
        if (event == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        // Only visibility and the user-visible hint gate the action here; resumed state is not
        // checked.
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        String orderId = dataList.get(event.getIndex()).getOrderId();
        // Codes: 7 opens the price dialog, 5 closes the trade, 4 shows logistics by record id, 10
        // opens delivery with the whole record; other codes are ignored.
        switch (event.getOperate()) {
            case 7:
                showModifyOrderPriceDialog(orderId);
                break;
            case 5:
                cancelOrder(orderId);
                break;
            case 4:
                Intent intent = new Intent(getActivity(), ScanLogisticsActivity.class);
                intent.putExtra("orderId", dataList.get(event.getIndex()).getId());
                getActivity().startActivity(intent);
                break;
            case 10:
                gotoDeliveryActivity(dataList.get(event.getIndex()));
                break;
        }
    }

    @Subscribe
    public void selectSeller(SelectSellerEvent event) {
        if (event == null) {
            return;
        }
        // An event without seller info changes nothing.
        if (event.getSellerInfo() == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        if (!isVisible() || !getUserVisibleHint()) {
            return;
        }
        // The picker closes, the chosen seller's id and name replace the current ones, and the
        // list restarts from page 1 for that seller.
        hideSellersPopupWindow();
        sellerUid = event.getSellerInfo().getSellerUserId();
        vu.setSeller(event.getSellerInfo().getSellerName());
        vu.startRefresh();
    }
}
