/*
 * Shows the details of one order and runs the actions on it. The order key comes from the
 * launching intent under ORDER_KEY. When the key is present, the activity registers on the event
 * bus and loads the detail, caching the returned OrderData that every later action reads. Actions
 * arrive as OrderOperateEvent posts and are routed to pay, remind, confirm receipt, logistics or
 * delete, and each one returns at once while no detail has loaded. A successful PayResultEvent
 * reloads the detail, and the bus registration is removed when the vu is destroyed.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.AliUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.WXPayUtil;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderDetailBean;
import com.dortatec.hb.mode.bean.OrderOperateEvent;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.ui.vu.OrderDetailVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends BasePresenterActivity<OrderDetailVu> {

    /**
     * Intent extra key under which the caller passes the order key. init reads it.
     */
    public static final String ORDER_KEY = "orderKey";

    /**
     * Last order detail loaded from the server. It is null until getOrderDetail succeeds, and each
     * action checks it first.
     */
    private OrderData orderData;
    private String orderKey;

    @Override
    protected Class<OrderDetailVu> getVuClass() {
        return OrderDetailVu.class;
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
        // Pairs with the register call in init, so events stop reaching this activity once its vu
        // is destroyed.
        bus.unregister(this);
    }

    @Override
    protected android.app.Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.orderNo://订单编号 复制
                if (orderData != null) {
                    // The success toast appears only when Helper.copy reports that the order id
                    // was copied.
                    if (Helper.copy(orderData.getOrderId())) {
                        Helper.showToast(R.string.copy_suc);
                    }
                }
                break;
            case R.id.callPhoneLayout://拨打电话
                if (orderData != null) {
                    Helper.callPhone(orderData.getUserPhone());
                }
                break;
            case R.id.logisticsLayout://查看物流
                scanLogistics();
                break;
            case R.id.linkBusinessLayout://联系商家
                Helper.showToast(R.string.is_developing);
                break;
        }

    }

    private void init() {
        if (getIntent() != null) {
            orderKey = getIntent().getStringExtra(ORDER_KEY);
        }
        // Without a key the activity is never registered on the bus and never loads data, so no
        // operation or payment event reaches it.
        if (TextUtils.isEmpty(orderKey)) {
            LogUtils.e("订单key为空，请检查！");
            return;
        }
        // Registration happens only after a valid key is known, and just before the first load.
        bus.register(this);
        getOrderDetail();
    }

    /**
     * 扫码物流
     */
    private void scanLogistics() {
        if (orderData == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ScanLogisticsActivity.class);
        // ScanLogisticsActivity receives the order id under the plain "orderId" extra, not under
        // ORDER_KEY.
        intent.putExtra("orderId", orderData.getOrderId());
        getActivity().startActivity(intent);
    }

    /**
     * 获取订单详情信息
     */
    private void getOrderDetail() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        // The request is keyed by orderKey rather than by an id from orderData, so it works for
        // the first load, before any detail exists.
        NetHelper.getUserOrderDetail(orderKey).execute(new BeanCallback<OrderDetailBean>(OrderDetailBean.class) {
            @Override
            protected void onSuccess(OrderDetailBean orderDetailBean, Response<OrderDetailBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    // orderData is replaced only while the screen is alive, so later actions use
                    // the same detail that was last shown.
                    orderData = orderDetailBean.getData();
                    vu.setOrderData(orderDetailBean.getData());
                }
            }

            @Override
            protected void onError(OrderDetailBean orderDetailBean, Response<OrderDetailBean> response) {
                super.onError(orderDetailBean, response);
                showToast(NetHelper.getMsg(orderDetailBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        if (orderData == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        // The pay type stored on the order is sent with the request, and below it also decides
        // which payment SDK receives the returned parameters.
        NetHelper.payOrder(orderData.getPayType(), orderData.getOrderId()).execute(new BeanCallback<CreateOrderBean>(CreateOrderBean.class) {
            @Override
            protected void onSuccess(CreateOrderBean createOrderBean, Response<CreateOrderBean> response) {
                // Both the data and its result must be present, even on the balance path.
                // Otherwise nothing happens beyond closing the dialog.
                if (!isFinishing() && !isDestroyed() && createOrderBean.getData() != null && createOrderBean.getData().getResult() != null && vu != null) {
                    // A PAY_SUCCESS status means the balance payment already completed. A success
                    // toast is shown and a PayResultEvent marked successful is posted on the
                    // default EventBus, with no third-party payment started.
                    if ("PAY_SUCCESS".equals(createOrderBean.getData().getPayStatus())) {//余额支付，判断是否支付成功
                        Helper.showToast(R.string.buy_suc);
                        EventBus.getDefault().post(new PayResultEvent("yue", true));
                    } else {
                        // Any pay type other than "weixin" is handed to AliUtil, so a new pay type
                        // would fall into that branch.
                        if ("weixin".equals(orderData.getPayType())) {
                            WXPayUtil.pay(OrderDetailActivity.this, createOrderBean.getData().getResult().getPayParam());
                        } else {
                            AliUtil.getInstance(OrderDetailActivity.this).pay(createOrderBean.getData().getResult().getPayParam());
                        }
                    }
                }
            }

            @Override
            protected void onError(CreateOrderBean createOrderBean, Response<CreateOrderBean> response) {
                super.onError(createOrderBean, response);
                Helper.showToast(NetHelper.getMsg(createOrderBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 提醒发货
     */
    private void remindSend() {
        if (orderData == null) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.remindOrder(orderData.getOrderId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    Helper.showToast(R.string.remind_send_suc);
                }
            }

            @Override
            protected void onError(BaseBean baseBean, Response<BaseBean> response) {
                super.onError(baseBean, response);
                showToast(NetHelper.getMsg(baseBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceive() {
        if (orderData == null) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.receiveGoods(orderData.getOrderId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    Helper.showToast(R.string.confirm_receive_suc);
                    // Instead of reloading, the cached order is set to status 3 and given the
                    // completed title, then redrawn, so the screen and orderData agree without
                    // another request.
                    orderData.setStatus(3);
                    orderData.get__status().set_title(Helper.getStr(R.string.completed));
                    vu.setOrderData(orderData);
                }
            }

            @Override
            protected void onError(BaseBean baseBean, Response<BaseBean> response) {
                super.onError(baseBean, response);
                showToast(NetHelper.getMsg(baseBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });

    }

    /**
     * 删除订单
     */
    private void delOrder() {
        if (orderData == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.delOrder(orderData.getOrderId()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    Helper.showToast(R.string.del_order_suc);
                    // Once the order is deleted, the detail screen closes after the toast.
                    finish();
                }
            }

            @Override
            protected void onError(BaseBean baseBean, Response<BaseBean> response) {
                super.onError(baseBean, response);
                showToast(NetHelper.getMsg(baseBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 订单操作
     *
     * @param orderOperateEvent 订单操作事件
     */
    @Subscribe
    public void orderOperate(OrderOperateEvent orderOperateEvent) {
        // A null vu means the screen is not bound, so the event is ignored.
        if (orderOperateEvent == null || vu == null) {
            return;
        }
        // Codes 1 to 4 and 6 are handled. Any other code, 5 included, does nothing.
        switch (orderOperateEvent.getOperate()) {
            case 1://支付
                payOrder();
                break;
            case 2://提醒发货
                remindSend();
                break;
            case 3://确认收货
                confirmReceive();
                break;
            case 4://扫码物流
                scanLogistics();
                break;
            case 6://删除订单
                delOrder();
                break;
        }
    }

    /**
     * 支付结果
     *
     * @param payResultEvent 事件
     */
    @Subscribe
    public void payResut(PayResultEvent payResultEvent) {
        // Failed payments are ignored. Only a successful result triggers a reload so the new order
        // status is shown.
        if (payResultEvent == null || !payResultEvent.isSuc() || vu == null) {
            return;
        }
        getOrderDetail();//获取订单状态
    }
}
