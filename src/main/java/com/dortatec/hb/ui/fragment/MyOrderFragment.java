/*
 * Shows the current user's orders for one status in a pull-to-refresh list and runs the actions
 * tapped on each order. loadData registers on bus, installs the refresh listener and starts a
 * refresh. onRefresh reloads from page 1 and onLoadMore appends the next page, both through
 * getOrderList, which fills dataList, the list that the view and event indexes share.
 * OrderOperateEvent picks a record by index and dispatches pay, remind, receive, delete or
 * logistics. The network actions show the host's loading dialog, and after remind, receive or
 * delete succeed they reload page 1, as a successful PayResultEvent does.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.AliUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.WXPayUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderListBean;
import com.dortatec.hb.mode.bean.OrderOperateEvent;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.ui.activity.MyOrderActivity;
import com.dortatec.hb.ui.activity.ScanLogisticsActivity;
import com.dortatec.hb.ui.vu.MyOrderFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BasePresenterV4Fragment<MyOrderFgVu> {

    /**
     * Order status sent with every list request. It is set through setStatus after newInstance and
     * stays 0 if that never happens and no saved state exists.
     */
    private int status;
    /**
     * Next page to ask for on load more. A refresh that returns records leaves it at 2, each load
     * more that returns records adds one, and an empty page leaves it unchanged.
     */
    private int curPage = 1;
    /**
     * Records in the order handed to the view; orderOperate reads event.getIndex() as a position
     * in this list.
     */
    private List<OrderData> dataList = new ArrayList<>();

    @Override
    protected Class<MyOrderFgVu> getVuClass() {
        return MyOrderFgVu.class;
    }

    private static final String KEY_STATUS = "status";

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved value wins, and the field's current value is only the fallback when the
            // key is absent.
            status = savedInstanceState.getInt(KEY_STATUS, status);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because newInstance puts status in no arguments Bundle, so a recreated fragment
        // would otherwise start at 0.
        outState.putInt(KEY_STATUS, status);
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first load starts here rather than in onBindVu, and init also registers on bus,
        // which onDestroyVu undoes.
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Pairs with bus.register in init, so a torn-down view no longer takes order or payment
        // events.
        bus.unregister(this);
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private void init() {
        bus.register(this);
        registerListener();
        // Asks the view to begin a refresh; the listener set just before answers refreshes with
        // refreshData.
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
                // Load more asks for curPage, which the last non-empty page has already advanced.
                getOrderList(false);
            }
        });
    }

    private void refreshData() {
        // A refresh always rebuilds the list from page 1. The old records and page are kept until
        // the response arrives, so they keep matching the rows on screen.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getOrderList(true);
    }

    /**
     * 拉取订单列表
     */
    private void getOrderList(boolean isRefresh) {
        // With no network no request is sent and onFinish never runs, so the indicator is stopped
        // here instead.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // A refresh always asks for page 1, load more for curPage. Example: after a refresh that
        // returned records curPage is 2, so the next load more requests page 2.
        NetHelper.getUserOrderList("", status, isRefresh ? 1 : curPage).execute(new BeanCallback<OrderListBean>(OrderListBean.class) {
            @Override
            protected void onSuccess(OrderListBean bean, Response<OrderListBean> response) {
                // The response can arrive after the user has left; with no live activity or view
                // nothing is updated, while onFinish still stops the indicator.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Old records are dropped only now that fresh data has arrived, and the counter
                // restarts at 1 before being advanced below.
                if (isRefresh) {
                    curPage = 1;
                    dataList.clear();
                }
                // Only a non-empty page advances curPage. An empty page on load more just shows
                // the no more data toast; on refresh it leaves the list empty.
                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage += 1;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    if (!isRefresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                // Runs on every successful response, so an emptied list after a refresh also
                // reaches the view.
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
                // okgo calls onFinish after success and after error, so this is where the
                // indicator ends for any sent request; vu may already be gone.
                if (vu != null) {
                    vu.finishRefreshAndLoad(isRefresh);
                }
            }
        });
    }

    /**
     * 支付
     */
    private void payOrder(String orderId, String payType) {
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The host must be a MyOrderActivity; the dialog shown here is hidden in onFinish whatever
        // the outcome.
        if (getActivity() != null) {
            ((MyOrderActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.payOrder(payType, orderId).execute(new BeanCallback<CreateOrderBean>(CreateOrderBean.class) {
            @Override
            protected void onSuccess(CreateOrderBean bean, Response<CreateOrderBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // Missing data or result ends handling here, before payStatus is read, so no
                // toast, event or payment call follows.
                if (bean.getData() == null || bean.getData().getResult() == null) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                // On PAY_SUCCESS the payment helpers are skipped: a toast and a successful
                // PayResultEvent on the default EventBus follow, and payResult answers such events
                // with a refresh.
                if ("PAY_SUCCESS".equals(bean.getData().getPayStatus())) {
                    Helper.showToast(R.string.buy_suc);
                    EventBus.getDefault().post(new PayResultEvent("yue", true));
                } else {
                    // Any payType other than "weixin" goes to AliUtil; both helpers receive the
                    // payParam from the response.
                    if ("weixin".equals(payType)) {
                        // 微信
                        WXPayUtil.pay(getActivity(), bean.getData().getResult().getPayParam());
                    } else {
                        // 支付宝
                        AliUtil.getInstance(getActivity()).pay(bean.getData().getResult().getPayParam());
                    }
                }
            }

            @Override
            protected void onError(CreateOrderBean bean, Response<CreateOrderBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getActivity() != null) {
                    ((MyOrderActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 提醒发货
     */
    private void remindSend(String orderId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((MyOrderActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.remindOrder(orderId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                Helper.showToast(R.string.remind_send_suc);
                // A successful reminder reloads page 1 so the list shows the server's current
                // state of the order.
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
                    ((MyOrderActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceive(String orderId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((MyOrderActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.receiveGoods(orderId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                Helper.showToast(R.string.confirm_receive_suc);
                // Reloading from page 1 replaces the record whose state changed; curPage is reset
                // when that response arrives.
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
                    ((MyOrderActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String orderId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (getActivity() != null) {
            ((MyOrderActivity) getActivity()).showLoadingDialog();
        }
        NetHelper.delOrder(orderId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                Helper.showToast(R.string.del_order_suc);
                // The deleted record disappears only once the refresh response clears and refills
                // dataList.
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
                    ((MyOrderActivity) getActivity()).hideLoadingDialog();
                }
            }
        });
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
        // Every registered instance receives the event. Only the visible, resumed one acts, so one
        // tap sends one request and taps on the order detail screen above are left to it.
        if (!isResumed() || !isVisible() || !getUserVisibleHint()) {
            return;
        }
        // orderId is read once here for the network actions, from the record at the event's
        // position.
        String orderId = dataList.get(event.getIndex()).getOrderId();
        // Codes: 6 deletes, 3 confirms receipt, 4 opens logistics, 2 sends a reminder, 1 pays; any
        // other code does nothing.
        switch (event.getOperate()) {
            case 6:
                delOrder(orderId);
                break;
            case 3:
                confirmReceive(orderId);
                break;
            case 4:
                Intent intent = new Intent(getActivity(), ScanLogisticsActivity.class);
                // Logistics gets the record's id under the "orderId" key, not the orderId the
                // other cases use.
                intent.putExtra("orderId", dataList.get(event.getIndex()).getId());
                getActivity().startActivity(intent);
                break;
            case 2:
                remindSend(orderId);
                break;
            case 1:
                // The payType stored on the record decides which payment helper payOrder calls.
                payOrder(orderId, dataList.get(event.getIndex()).getPayType());
                break;
        }
    }

    @Subscribe
    public void payResult(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only a successful payment refreshes; a failed one leaves the list as it is.
        if (event.isSuc() && vu != null) {
            vu.startRefresh();
        }
    }
}
