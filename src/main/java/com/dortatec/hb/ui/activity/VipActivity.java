/*
 * Shows the VIP page, loads one product list and splits it into VIP rights products and ordinary
 * goods, then runs the purchase of a rights product. The purchase is a chain of steps. The buy
 * button opens the address dialog. Its SelectAddressEvent stores areaInfo and uploads it, and
 * success opens the pay dialog. The pay callback records payType and useBalance and starts
 * confirmOrder, which hands the server's order key to createOrder. Each step reads the chosen
 * rights entry through vu.getSelectedIndex(). Tapping an ordinary item arrives as a BuyGoodsEvent,
 * which fetches details for the live-buy dialog. The bus registration made in init is undone in
 * onDestroyVu.
 */
package com.dortatec.hb.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.AliUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.WXPayUtil;
import com.dortatec.hb.mode.bean.AreaInfo;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.ConfirmOrderBean;
import com.dortatec.hb.mode.bean.ConfirmOrderParam;
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.CreateOrderParam;
import com.dortatec.hb.mode.bean.GoodsDetailBean;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.bean.VipGoodsListBean;
import com.dortatec.hb.mode.event.BuyGoodsEvent;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.mode.event.RefreshUserInfoEvent;
import com.dortatec.hb.mode.event.SelectAddressEvent;
import com.dortatec.hb.ui.dialog.BuyVipDialog;
import com.dortatec.hb.ui.dialog.LiveBuyGoodsDialog;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.vu.VipVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:vip界面
 */
public class VipActivity extends BasePresenterFgAppCompatActivity<VipVu> implements BuyVipDialog.OnPayListener {

    /**
     * vip权利商品数据和优惠商品数据
     */
    private List<SearchGoodsData> vipRightsList;
    /**
     * Both lists are created once and afterwards only cleared in getVipGoods, so each load refills
     * and hands the same list objects to the view.
     */
    private List<SearchGoodsData> vipGoodsList;
    /**
     * 地址信息
     */
    private AreaInfo areaInfo;
    /**
     * 支付类型
     */
    private String payType;
    /**
     * 是否使用余额
     */
    private boolean useBalance;
    /**
     * 地址选择弹窗
     */
    private SelectAddressDialog selectAddressDialog;
    /**
     * 购买弹窗
     */
    private BuyVipDialog buyVipDialog;
    /**
     * 直播购买商品弹窗
     */
    private LiveBuyGoodsDialog liveBuyGoodsDialog;

    @Override
    protected Class<VipVu> getVuClass() {
        return VipVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Pairs with MobclickAgent.onPause in beforePause so Umeng can count the time the page is
        // visible.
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
        // Any dialog still showing is dismissed so none outlives the activity window.
        // Unregistering then stops bus events from reaching this destroyed instance.
        hideSelectAddressDialog();
        hideBuyVipDialog();
        hideLiveBuyGoodsDialog();
        bus.unregister(this);
    }

    @Override
    protected Activity getActivity() {
        return VipActivity.this;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.buyNow:
                // The address step opens only after getVipGoods has found at least one rights
                // product. If the list is empty, for example after an offline start or when no
                // entry is a distribute product, the tap does nothing.
                if (vipRightsList != null && !vipRightsList.isEmpty()) {
                    showSelectAddressDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pay(String payType, boolean useBalance) {
        this.payType = payType;
        this.useBalance = useBalance;
        confirmOrder();
    }

    /**
     * 初始化
     */
    private void init() {
        bus.register(this);
        getVipGoods();
    }

    /**
     * 显示地址选择弹窗
     */
    private void showSelectAddressDialog() {
        if (selectAddressDialog == null) {
            selectAddressDialog = new SelectAddressDialog(this, 3);
        }
        if (!selectAddressDialog.isShowing()) {
            selectAddressDialog.show();
        }
        // These run on every show, including when the dialog was already open. That way the county
        // chosen last time is preselected; before any choice an empty code is passed.
        selectAddressDialog.setShowDesc(true);
        selectAddressDialog.setSelectedCode(areaInfo != null ? areaInfo.getCountyCode() : "");
    }

    /**
     * 隐藏地址选择弹窗
     */
    private void hideSelectAddressDialog() {
        if (selectAddressDialog != null && selectAddressDialog.isShowing()) {
            selectAddressDialog.dismiss();
        }
    }

    /**
     * 显示购买弹窗
     */
    private void showBuyVipDialog() {
        // Without a chosen area the info line cannot be built, so the dialog stays closed.
        // selectAddress sets areaInfo before the upload whose success leads here.
        if (areaInfo == null) {
            return;
        }
        if (buyVipDialog == null) {
            buyVipDialog = new BuyVipDialog(this);
            buyVipDialog.setOnPayListener(this);
        }
        if (!buyVipDialog.isShowing()) {
            buyVipDialog.show();
        }
        // The info text is the province, city and county names joined with no separator, a line
        // break, then the selected product's name; for example names A, B, C and product P give
        // "ABC", newline, "P".
        buyVipDialog.setInfo(areaInfo.getProvinceName() + areaInfo.getCityName() + areaInfo.getCountyName() + "\n" + vipRightsList.get(vu.getSelectedIndex()).getProductVo().getProductName());
        // Shows the full product price. How much balance is applied is decided separately in
        // createOrder.
        buyVipDialog.setPayPrice(vipRightsList.get(vu.getSelectedIndex()).getProductVo().getPrice());
    }

    /**
     * 隐藏购买弹窗
     */
    private void hideBuyVipDialog() {
        if (buyVipDialog != null && buyVipDialog.isShowing()) {
            buyVipDialog.dismiss();
        }
    }

    /**
     * 显示直播购买商品弹窗
     */
    private void showLiveBuyGoodsDialog(SearchGoodsData data) {
        if (getActivity() == null) {
            return;
        }
        if (liveBuyGoodsDialog == null) {
            liveBuyGoodsDialog = new LiveBuyGoodsDialog(getActivity());
        }
        if (!liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.show();
        }
        liveBuyGoodsDialog.setGoodsData(data);
    }

    /**
     * 隐藏直播商品购买弹窗
     */
    private void hideLiveBuyGoodsDialog() {
        if (liveBuyGoodsDialog != null && liveBuyGoodsDialog.isShowing()) {
            liveBuyGoodsDialog.dismiss();
        }
    }

    /**
     * 获取vip商品清单
     */
    private void getVipGoods() {
        // The lists are emptied before the connectivity check. So an offline or failed load leaves
        // both empty instead of keeping stale entries, and the buy button then does nothing.
        if (vipRightsList == null) {
            vipRightsList = new ArrayList<>();
        } else {
            vipRightsList.clear();
        }
        if (vipGoodsList == null) {
            vipGoodsList = new ArrayList<>();
        } else {
            vipGoodsList.clear();
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getVipGoods().execute(new BeanCallback<VipGoodsListBean>(VipGoodsListBean.class) {
            @Override
            protected void onSuccess(VipGoodsListBean bean, Response<VipGoodsListBean> response) {
                // The reply can arrive after the user has left the page; the view is then left
                // untouched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (bean.getData() == null) {
                    return;
                }
                // Each entry goes to exactly one list: distribute products become VIP rights and
                // all others ordinary goods.
                for (SearchGoodsData searchGoodsData : bean.getData()) {
                    if (searchGoodsData.getProductVo().getIsDistributePrd()) {
                        vipRightsList.add(searchGoodsData);
                    } else {
                        vipGoodsList.add(searchGoodsData);
                    }
                }
                // The buy steps and buyGoods later read entries by index into these same lists, so
                // the view's positions must match the list order.
                vu.setVipRightData(vipRightsList);
                vu.setData(vipGoodsList);
            }

            @Override
            protected void onError(VipGoodsListBean bean, Response<VipGoodsListBean> response) {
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
     * 初始化地址
     *
     * @param areaInfo
     */
    private void initAddress(AreaInfo areaInfo) {
        // The chosen area is sent to the server, and only a successful reply opens the pay dialog.
        // A network or server error stops the purchase at the address step, although areaInfo is
        // already set.
        if (areaInfo == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.initAddress(areaInfo).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                showBuyVipDialog();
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
     * 获取商品详情信息
     */
    private void getGoodsDetailInfo(String id, String sellerId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getGoodsDetailInfo(id, sellerId).execute(new BeanCallback<GoodsDetailBean>(GoodsDetailBean.class) {
            @Override
            protected void onSuccess(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                // The dialog gets the detail object returned by the server, not the list entry
                // that was tapped.
                showLiveBuyGoodsDialog(bean.getData());
            }

            @Override
            protected void onError(GoodsDetailBean bean, Response<GoodsDetailBean> response) {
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
     * 确认订单
     */
    private void confirmOrder() {
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
        try {
            // Always a single unit of the selected rights product. If reading the entry throws,
            // the error is logged, the loading dialog hidden and no request is sent.
            confirmOrderParam.setCartNum(1);
            // Every field rereads the entry at the view's current selected index. An index outside
            // the list throws and lands in the catch below.
            confirmOrderParam.setProductId(vipRightsList.get(vu.getSelectedIndex()).getProductVo().getId());
            confirmOrderParam.setSellerId(vipRightsList.get(vu.getSelectedIndex()).getSellerVo().getSellerId());
            confirmOrderParam.setStoreId(vipRightsList.get(vu.getSelectedIndex()).getProductVo().getStoreId());
        } catch (Exception e) {
            LogUtils.e("create confirm order param exception:" + e.getMessage());
            hideLoadingDialog();
            return;
        }
        // No onFinish here, so on success the loading dialog stays up into createOrder; only
        // onError and the early returns in onSuccess hide it.
        NetHelper.confirmOrder(confirmOrderParam).execute(new BeanCallback<ConfirmOrderBean>(ConfirmOrderBean.class) {
            @Override
            protected void onSuccess(ConfirmOrderBean bean, Response<ConfirmOrderBean> response) {
                if (isFinishing() || isDestroyed()) {
                    hideLoadingDialog();
                    return;
                }
                if (bean.getData() == null) {
                    hideLoadingDialog();
                    return;
                }
                if (vu == null) {
                    hideLoadingDialog();
                    return;
                }
                // createOrder shows the loading dialog again and hides it in its own onFinish,
                // which ends the wait started here.
                createOrder(bean.getData().getOrderKey());

            }

            @Override
            protected void onError(ConfirmOrderBean bean, Response<ConfirmOrderBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
                hideLoadingDialog();
            }
        });
    }

    /**
     * 生成订单
     *
     * @param orderKey
     */
    private void createOrder(String orderKey) {
        showLoadingDialog();
        CreateOrderParam createOrderParam = new CreateOrderParam();
        try {
            createOrderParam.setOrderKey(orderKey);
            createOrderParam.setPayType(payType);
            // Without useBalance, 0 is sent and the whole price goes to the third-party payment.
            double useNowMoney = 0f;
            if (useBalance) {
                useNowMoney = Helper.getBalance();
                // The balance applied is capped at the price. With a balance of 30 and a price of
                // 50, 30 is sent; with a balance of 80 and a price of 50, 50 is sent.
                if (useNowMoney >= vipRightsList.get(vu.getSelectedIndex()).getProductVo().getPrice()) {
                    useNowMoney = vipRightsList.get(vu.getSelectedIndex()).getProductVo().getPrice();
                }
            }
            createOrderParam.setUseNowMoney(useNowMoney);
        } catch (Exception e) {
            LogUtils.e("create create order param exception:" + e.getMessage());
            hideLoadingDialog();
            return;
        }
        NetHelper.createOrder(createOrderParam).execute(new BeanCallback<CreateOrderBean>(CreateOrderBean.class) {
            @Override
            protected void onSuccess(CreateOrderBean bean, Response<CreateOrderBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (bean.getData() == null) {
                    return;
                }
                // A reply without a result object ends the flow with no payment step and no
                // message.
                if (bean.getData().getResult() == null) {
                    return;
                }
                // When the server reports PAY_SUCCESS, no third-party payment starts. The posted
                // event is the same type payResult handles to mark the user as VIP.
                if ("PAY_SUCCESS".equals(bean.getData().getPayStatus())) {
                    Helper.showToast(R.string.buy_suc);
                    EventBus.getDefault().post(new PayResultEvent("yue", true));
                } else {
                    // Any payType other than "weixin" is paid through Alipay. Both paths hand over
                    // the payParam returned by the server.
                    if ("weixin".equals(payType)) {
                        WXPayUtil.pay(VipActivity.this, bean.getData().getResult().getPayParam());
                    } else {
                        AliUtil.getInstance(VipActivity.this).pay(bean.getData().getResult().getPayParam());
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
                hideLoadingDialog();
            }
        });
    }

    /**
     * 接收地址选中事件
     *
     * @param selectAddressEvent
     */
    @Subscribe
    public void selectAddress(SelectAddressEvent selectAddressEvent) {
        // Events missing the address or the area info are ignored. areaInfo is stored before the
        // upload so showBuyVipDialog can read it once the upload succeeds.
        if (selectAddressEvent == null) {
            return;
        }
        if (selectAddressEvent.getAddressInfo() == null) {
            return;
        }
        if (selectAddressEvent.getAreaInfo() == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        areaInfo = selectAddressEvent.getAreaInfo();
        initAddress(selectAddressEvent.getAreaInfo());
    }

    /**
     * 接收购买商品事件
     *
     * @param buyGoodsEvent
     */
    @Subscribe
    public void buyGoods(BuyGoodsEvent buyGoodsEvent) {
        if (buyGoodsEvent == null) {
            return;
        }
        if (vipGoodsList == null) {
            return;
        }
        if (vu == null) {
            return;
        }
        // The event's index selects an entry in vipGoodsList; that entry's product id and seller
        // id drive the detail request.
        getGoodsDetailInfo(vipGoodsList.get(buyGoodsEvent.getIndex()).getProductVo().getId(),
                vipGoodsList.get(buyGoodsEvent.getIndex()).getSellerVo().getSellerId());
    }

    /**
     * 接收支付结果通知
     *
     * @param payResultEvent
     */
    @Subscribe
    public void payResult(PayResultEvent payResultEvent) {
        if (payResultEvent == null) {
            return;
        }
        // Only a successful result changes the page; a failed one is ignored here. The
        // RefreshUserInfoEvent asks other subscribers to reload user info.
        if (payResultEvent.isSuc()) {
            if (vu == null) {
                return;
            }
            vu.setBuyVip(true);
            EventBus.getDefault().post(new RefreshUserInfoEvent());
        }
    }
}
