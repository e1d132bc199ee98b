/*
 * Shows the user's shop dashboard and routes its menu entries to the screens that manage that
 * shop. Each resume fetches the user's shop into userShopInfo and, when a store id is present,
 * today's statistics; most menu entries pass that store id as the "shopId" extra and are blocked
 * by checkShop until it exists. Paying the bond goes through PayBondDialog, whose pay callback
 * creates a payment order and hands its parameters to AliUtil or WXPayUtil, while a balance
 * payment reloads the shop at once. External payment results arrive as PayResultEvent on the event
 * bus, registered in onBindVu and unregistered in onDestroyVu, and a successful one also reloads
 * the shop.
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
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.ShopStaticsBean;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.mode.bean.UserShopBean;
import com.dortatec.hb.mode.bean.UserShopInfo;
import com.dortatec.hb.mode.bean.VerificationBean;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.ui.dialog.PayBondDialog;
import com.dortatec.hb.ui.vu.ShopManageVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 商铺管理界面
 */
public class ShopManageActivity extends BasePresenterActivity<ShopManageVu> implements PayBondDialog.OnPayListener {

    /**
     * Filled once per bind by getCustomerServicePhone; while it is null or empty, the
     * customer-center entry does nothing.
     */
    private String customerServicePhone; //客服电话
    private PayBondDialog payBondDialog; //支付保证金Dialog
    /**
     * Latest shop info from getUserShop, replaced on every resume and after a successful payment;
     * it is null until the first response, which makes checkShop fail.
     */
    private UserShopInfo userShopInfo; //商铺信息
    /**
     * Set only by getVerifyInfo when the verification status is 1; once true, getVerifyInfo
     * returns without making a request.
     */
    private boolean hasAuth; //是否有认证

    @Override
    protected Class<ShopManageVu> getVuClass() {
        return ShopManageVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        bus.register(this);
        // The phone number is loaded once per bind, whereas the shop data is reloaded on every
        // resume.
        getCustomerServicePhone();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
        // Reloading on each resume picks up shop changes made while this screen was in the
        // background.
        getUserShop();
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        hidePayBondDialog();
        bus.unregister(this);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        // Entries that go through gotoActivity or the bond dialog need an existing store; add
        // shop, join shop, real-name auth, my rights, customer center and enterprise college open
        // without one.
        switch (view.getId()) {
            case R.id.financeManageLayout:
                gotoActivity(FinanceManageActivity.class);
                break;
            case R.id.orderManageLayout:
                gotoActivity(OrderManageActivity.class);
                break;
            case R.id.goodsManageLayout:
                if (!checkShop()) {
                    return;
                }
                gotoActivity(GoodsManageActivity.class);
                break;
            case R.id.dataCenterLayout:
                gotoActivity(DataCenterActivity.class);
                break;
            case R.id.addShopLayout:
                // The tab index is read by ShopManageOperateActivity, where 0 opens the new-shop
                // tab and 1 the join-shop tab.
                gotoShopManage(0);
                break;
            case R.id.customerCenterLayout:
                if (!TextUtils.isEmpty(customerServicePhone)) {
                    Helper.callPhone(customerServicePhone);
                }
                break;
            case R.id.realNameAuthLayout:
                startActivity(new Intent(this, RealNameAuthActivity.class));
                break;
            case R.id.myRightsLayout:
                startActivity(new Intent(this, MyRightsActivity.class));
                break;
            case R.id.joinShopLayout:
                gotoShopManage(1);
                break;
            case R.id.payBondMoney:
                showPayBondDialog();
                break;
            case R.id.verifyShop:
                gotoActivity(VerifyShopActivity.class);
                break;
            case R.id.couponLayout:
                gotoActivity(CouponActivity.class);
                break;
            case R.id.enterpriseCollegeLayout:
                gotoEnterpriseCollegeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void pay(String payType) {
        payBondMoney(payType);
    }

    /**
     * 检查商铺
     *
     * @return 是否已经创建或加入商铺
     */
    private boolean checkShop() {
        // A shop counts as present only when the info, its store and a non-empty store id all
        // exist; otherwise the user is prompted to add or join one.
        if (userShopInfo == null || userShopInfo.getStore() == null || TextUtils.isEmpty(userShopInfo.getStore().getId())) {
            Helper.showToast(R.string.please_add_or_join_shop_first);
            return false;
        }
        return true;
    }

    /**
     * 打开商铺管理界面
     */
    private void gotoShopManage(int tabType) {
        Intent intent = new Intent(this, ShopManageOperateActivity.class);
        intent.putExtra(ShopManageOperateActivity.TAB_TYPE, tabType);
        startActivity(intent);
    }

    /**
     * 打开跳转到界面
     *
     * @param targetClass 目标界面
     */
    private void gotoActivity(Class targetClass) {
        if (!checkShop()) {
            return;
        }
        Intent intent = new Intent(this, targetClass);
        // Every target receives the store id under the "shopId" key, and the checkShop call above
        // guarantees that it is non-empty.
        intent.putExtra("shopId", userShopInfo.getStore().getId());
        startActivity(intent);
    }

    private void gotoEnterpriseCollegeActivity() {
        if (getActivity() == null) {
            return;
        }
        // Opens the web screen with a title, a type of 0 and a fixed page address.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", Helper.getStr(R.string.enterprise_college));
        intent.putExtra("type", 0);
        intent.putExtra("url", "https://api.live-shop.example/static/entCollege.html");
        getActivity().startActivity(intent);
    }


    /**
     * 显示支付保证金Dialog
     */
    private void showPayBondDialog() {
        if (!checkShop()) {
            return;
        }
        // The dialog is created once and then reused; this activity is its pay listener, so the
        // chosen type reaches pay().
        if (payBondDialog == null) {
            payBondDialog = new PayBondDialog(this);
            payBondDialog.setOnPayListener(this);
        }
        if (!payBondDialog.isShowing()) {
            payBondDialog.show();
        }
        // The amount is passed as a string and set again after each show.
        payBondDialog.setPayPrice("1000"); //保证金金额
    }

    /**
     * 隐藏支付保证金Dialog
     */
    private void hidePayBondDialog() {
        if (payBondDialog != null && payBondDialog.isShowing()) {
            payBondDialog.dismiss();
        }
    }

    /**
     * 获取用户商铺信息
     */
    private void getUserShop() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getUserShop().execute(new BeanCallback<UserShopBean>(UserShopBean.class) {
            @Override
            protected void onSuccess(UserShopBean bean, Response<UserShopBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                // userShopInfo is replaced even when the data is null, so a user without a shop
                // ends up failing checkShop.
                userShopInfo = bean.getData();
                vu.setShopInfo(userShopInfo);
                // Today's statistics are requested only for a shop with a store id; otherwise the
                // add-or-join prompt is shown.
                if (userShopInfo != null && userShopInfo.getStore() != null && !TextUtils.isEmpty(userShopInfo.getStore().getId())) {
                    getShopStaticsData();
                } else {
                    Helper.showToast(R.string.please_add_or_join_shop_first);
                }
            }

            @Override
            protected void onError(UserShopBean bean, Response<UserShopBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取用户商铺今日统计数据
     */
    private void getShopStaticsData() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getShopTodayStaticsData().execute(new BeanCallback<ShopStaticsBean>(ShopStaticsBean.class) {
            @Override
            protected void onSuccess(ShopStaticsBean bean, Response<ShopStaticsBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                vu.setShopStaticsInfo(bean.getData());
            }

            @Override
            protected void onError(ShopStaticsBean bean, Response<ShopStaticsBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取客服电话
     */
    private void getCustomerServicePhone() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getCustomerServicePhone().execute(new BeanCallback<StringBean>(StringBean.class) {
            @Override
            protected void onSuccess(StringBean bean, Response<StringBean> response) {
                // The phone number is stored both globally through Helper and in this activity's
                // field, which the customer-center entry reads.
                Helper.setCustomerServicePhone(bean.getData());
                customerServicePhone = bean.getData();
            }
        });
    }

    /**
     * 获取认证信息
     */
    private void getVerifyInfo() {
        // A confirmed verification is cached in hasAuth, so later calls skip the request.
        if (hasAuth) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getVerificationInfo().execute(new BeanCallback<VerificationBean>(VerificationBean.class) {
            @Override
            protected void onSuccess(VerificationBean bean, Response<VerificationBean> response) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (bean.getData() == null) return;
                if (vu != null) {
                    // Status 1 counts as verified; any other status sets hasAuth to false.
                    hasAuth = bean.getData().getStatus() == 1;
                }
            }
        });
    }

    /**
     * 支付保证金
     *
     * @param payType 支付方式
     */
    private void payBondMoney(String payType) {
        // The loaded shop is required because the order is created for its store id; without it
        // only an error is logged.
        if (userShopInfo != null && userShopInfo.getStore() != null) {
            if (!NetworkUtils.isConnected()) {
                showToast(Helper.getStr(R.string.please_connect_net));
                return;
            }
            showLoadingDialog();
            NetHelper.payBondMoney(payType, userShopInfo.getStore().getId()).execute(new BeanCallback<CreateOrderBean>(CreateOrderBean.class) {
                @Override
                protected void onSuccess(CreateOrderBean bean, Response<CreateOrderBean> response) {
                    // Besides the closed-activity checks, a missing data or result object leaves
                    // no payment parameters, so nothing is launched.
                    if (isFinishing() || isDestroyed() || bean.getData() == null || bean.getData().getResult() == null || vu == null) {
                        return;
                    }
                    // alipay and weixin hand the server's payment parameters to their helpers, and
                    // their outcome comes back later as a PayResultEvent; yue needs no external
                    // step, so success is shown and the shop is reloaded at once. Any other type
                    // is ignored.
                    switch (payType) {
                        case "alipay":
                            AliUtil.getInstance(ShopManageActivity.this).pay(bean.getData().getResult().getPayParam());
                            break;
                        case "weixin":
                            WXPayUtil.pay(ShopManageActivity.this, bean.getData().getResult().getPayParam());
                            break;
                        case "yue":
                            Helper.showToast(R.string.pay_suc);
                            getUserShop(); // 余额支付
                            break;
                        default:
                            break;
                    }
                }

                @Override
                protected void onError(CreateOrderBean bean, Response<CreateOrderBean> response) {
                    super.onError(bean, response);
                    showToast(NetHelper.getMsg(bean));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoadingDialog();
                }
            });
        } else {
            LogUtils.e("店铺信息为空");
        }
    }

    @Subscribe
    public void payResut(PayResultEvent payResultEvent) {
        // Only a successful payment result triggers a reload; unsuccessful results and events
        // arriving without a vu are ignored.
        if (payResultEvent == null || !payResultEvent.isSuc() || vu == null) {
            return;
        }
        getUserShop();
    }
}
