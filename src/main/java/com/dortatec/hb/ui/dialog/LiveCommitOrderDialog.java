/*
 * Shows a bottom-sliding order confirmation. It lists the store, the first cart item, postage,
 * coupon, a balance option and the amount to pay, then submits the order and starts payment.
 * onCreateView inflates and binds the views and hooks up the balance checkbox. setInfo fills the
 * views from a ConfirmOrderInfo, computes the total and asks the server for a default address. The
 * address can also change through SelectUserAddressEvent while the dialog is registered, from show
 * to onStop. Committing checks the address and network, builds CreateOrderParam, dismisses the
 * dialog and sends the order, then either reports a balance payment or passes payParam to WeChat
 * or Alipay.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.AliUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.common.utils.WXPayUtil;
import com.dortatec.hb.mode.bean.ConfirmOrderInfo;
import com.dortatec.hb.mode.bean.CreateOrderBean;
import com.dortatec.hb.mode.bean.CreateOrderParam;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.mode.bean.UserAddressInfoBean;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.event.PayResultEvent;
import com.dortatec.hb.mode.event.SelectUserAddressEvent;
import com.dortatec.hb.ui.activity.AddressManageActivity;
import com.dortatec.hb.ui.view.CountView;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.lzy.okgo.model.Response;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveCommitOrderDialog extends BottomBaseDialog<LiveCommitOrderDialog> {

    @BindView(R.id.linkMan)
    TextView linkMan;           // 联系人
    @BindView(R.id.linkPhone)
    TextView linkPhone;         // 联系电话
    @BindView(R.id.linkAddress)
    TextView linkAddress;       // 地址信息
    @BindView(R.id.addressInfoLayout)
    RelativeLayout addressInfoLayout;
    @BindView(R.id.selectAddress)
    TextView selectAddress;     // 选择地址按钮
    @BindView(R.id.arrow)
    ImageView arrow;            // 右箭头
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;         // 店铺图标
    @BindView(R.id.shopName)
    TextView shopName;          // 店铺名称
    @BindView(R.id.goodsImg)
    ImageView goodsImg;         // 商品图片
    @BindView(R.id.goodsName)
    TextView goodsName;         // 商品名称
    @BindView(R.id.specification)
    TextView specification;     // 规格参数
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;        // 商品单价
    @BindView(R.id.goodsNum)
    TextView goodsNum;          // 商品数量
    @BindView(R.id.countView)
    CountView countView;
    @BindView(R.id.postage)
    TextView postage;           // 邮费
    @BindView(R.id.weChatPay)
    RadioButton weChatPay;      // 微信支付
    @BindView(R.id.aliPay)
    RadioButton aliPay;         // 支付宝支付
    @BindView(R.id.payLayout)
    RadioGroup payLayout;
    @BindView(R.id.coupon)
    TextView coupon;            // 优惠券
    @BindView(R.id.rightArrow)
    ImageView rightArrow;       // 右箭头
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    @BindView(R.id.useBalance)
    CheckBox useBalance;        // 使用余额
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.totalPrice)
    TextView totalPrice;        // 总价
    @BindView(R.id.commitOrder)
    TextView commitOrder;
    @BindView(R.id.operateLayout)
    RelativeLayout operateLayout;

    /**
     * Used to inflate the layout, start activities and find the host activity for the loading
     * dialog. It may be a ContextWrapper rather than an Activity.
     */
    private Context context;

    /**
     * The shipping address, copied from info by setAddressInfo. createOrder stops with a toast
     * while it is null.
     */
    private UserAddressInfo addressInfo;

    /**
     * Null until setInfo runs. The price, address and order methods return early or yield zero
     * while it is null.
     */
    private ConfirmOrderInfo info;

    /**
     * Read once in setInfo, so the balance shown and deducted is the value at that moment and is
     * not refreshed later.
     */
    private UserInfo userInfo;

    public LiveCommitOrderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void  setUiBeforShow() {

    }


    /**
     * Binds the fields and installs the balance listener. setInfo writes to these views, so it
     * only works after this has run.
     */
    @Override
    public View onCreateView() {
        showAnim( new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_commit_order, null);
        ButterKnife.bind(this, inflate);

        init();
        return inflate;
    }

    /**
     * Registers for EventBus only after showing, so selectUserAddress receives address events.
     * onStop unregisters, so the subscription lasts only while the dialog is up.
     */
    public void show() {
        super.show();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both bound clicks arrive here and are routed by view id. Any other id is ignored.
     */
    @OnClick({R.id.addressLayout,R.id.commitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.commitOrder:
                createOrder();
                break;
            case R.id.addressLayout:            // 地址管理
                gotoSelectAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Toggling the balance checkbox changes the amount deducted, so the displayed total is
     * recomputed on every change.
     */
    private void init() {
        useBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTotalPayPrice();
            }
        });
    }

    /**
     * 设置确认订单数据
     * @param info 确认订单信息
     */
    public void setInfo(ConfirmOrderInfo info) {
        // A null argument leaves the views and the earlier info untouched.
        if (info == null) return;
        userInfo = Helper.getUserInfo();
        this.info = info;
        // Shows whatever address info already carries. getDefAddress, called at the end, may
        // replace it once the server answers.
        setAddressInfo();

        if (info.getStoreInfo() != null) {
            GlideUtil.loadCircleImg(shopIcon, info.getStoreInfo().getLogo());
            shopName.setText(info.getStoreInfo().getStoreName());
        }

        // Only the first cart entry is displayed. Each nested object is checked first, so missing
        // data leaves those views as laid out.
        if (info.getCartInfo() != null && !info.getCartInfo().isEmpty() && info.getCartInfo().get(0).getProductInfo() != null) {
            GlideUtil.loadImg(goodsImg, info.getCartInfo().get(0).getProductInfo().getImage());
            goodsName.setText(info.getCartInfo().get(0).getProductInfo().getProductName());
            goodsPrice.setText(String.format(Helper.getStr(R.string.price), info.getCartInfo().get(0).getProductInfo().getPrice()));
            goodsNum.setText(String.format(Helper.getStr(R.string.goods_num), info.getCartInfo().get(0).getCartNum()));
            if (info.getCartInfo().get(0).getProductInfo().getAttrInfo() != null) {
                specification.setText(info.getCartInfo().get(0).getProductInfo().getAttrInfo().getSuk());
            }
        }

        // A store postage of zero or less shows the free-postage text instead of a price. For
        // example, 8 is shown as a formatted price and 0 as free.
        postage.setText(info.getPriceGroup().getStorePostage() > 0 ? 
                String.format(Helper.getStr(R.string.price), info.getPriceGroup().getStorePostage())
                : Helper.getStr(R.string.free_postage));

        // With no usable coupon, a placeholder text is shown. Otherwise the coupon title and
        // amount are formatted into one string.
        coupon.setText(info.getUsableCoupon() == null ? Helper.getStr(R.string.no_coupon)
                : String.format(Helper.getStr(R.string.coupon_info),
                info.getUsableCoupon().getCouponTitle(), info.getUsableCoupon().getCouponPrice()));

        useBalance.setText(String.format(Helper.getStr(R.string.available_balance), userInfo.getNowMoney()));

        // The total is set before the address request, so it shows even when that request fails or
        // the device is offline.
        setTotalPayPrice();
        getDefAddress();

    }

    /**
     * Copies info's address into the addressInfo field and switches between the select-address
     * prompt and the filled address block. The block is hidden as INVISIBLE, not GONE, so it keeps
     * its space in the layout.
     */
    private void setAddressInfo() {
        addressInfo = info.getAddressInfo();
        if(info.getAddressInfo() == null) {
            selectAddress.setVisibility(View.VISIBLE);
            addressInfoLayout.setVisibility(View.INVISIBLE);
            return;
        } else {
            selectAddress.setVisibility(View.GONE);
            addressInfoLayout.setVisibility(View.VISIBLE);
        }
        linkMan.setText(info.getAddressInfo().getRealName());
        linkPhone.setText(info.getAddressInfo().getPhone());
        // The parts are joined without separators. For example, province A, city B, district C and
        // detail D give ABCD.
        linkAddress.setText(String.format(Locale.CHINA, "%s%s%s%s",
                info.getAddressInfo().getProvince(),
                info.getAddressInfo().getCity(),
                info.getAddressInfo().getDistrict(),
                info.getAddressInfo().getDetail()));

    }

    /**
     * Opens the address manager with opType 1. This dialog stays open, and selectUserAddress
     * applies any SelectUserAddressEvent posted while it is registered.
     */
    private void gotoSelectAddress() {
        Intent intent = new Intent(context, AddressManageActivity.class);
        intent.putExtra("opType", 1);   // 表示是选择地址进来的
        context.startActivity(intent);
    }

    /**
     * Unwraps nested ContextWrapper base contexts recursively until it finds an Activity. Returns
     * null for null input or when the chain ends without one.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * 使用余额抵扣的金额
     */
    private double getUseBalanceMoney() {
        // Deducts the smaller of the current balance and the total after the coupon, and zero when
        // the checkbox is off. For example, with total 100 and coupon 10, a balance of 50 deducts
        // 50 and a balance of 120 deducts 90.
        double useMoney = 0;
        if (info == null) return useMoney;
        if (useBalance.isChecked()) {
            double couponPrice = 0;
            if (info.getUsableCoupon() != null) {
                couponPrice = info.getUsableCoupon().getCouponPrice();
            }
            useMoney = userInfo.getNowMoney() >= (info.getPriceGroup().getTotalPrice() - couponPrice) ? info.getPriceGroup().getTotalPrice() - couponPrice : userInfo.getNowMoney();
        }

        return useMoney;
    }

    /**
     * 确认支付金额
     */
    private double getTotalPrice() {
        // The amount to pay is total minus coupon minus balance deduction, clamped at zero. For
        // example, 100 - 10 - 50 = 40; with a balance of 120 the deduction is 90 and the result is
        // 0.
        if (info == null) return 0;
        double couponPrice = info.getUsableCoupon() == null ? 0 : info.getUsableCoupon().getCouponPrice();

        double useBalancePrice = getUseBalanceMoney();

        double totalPrice = info.getPriceGroup().getTotalPrice() - couponPrice - useBalancePrice;
        return totalPrice > 0 ? totalPrice : 0;
    }

    private void setTotalPayPrice() {
        totalPrice.setText(String.format(Helper.getStr(R.string.price), getTotalPrice()));
    }

    /**
     * Fetches the default address and, on success, replaces info's address and redraws it. A
     * loading dialog is shown on the host activity and hidden in onFinish, which OkGo calls after
     * success or error alike.
     */
    private void getDefAddress() {
        if (info == null) return;
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // The host is one of two base activity types. Anything that is not
        // BasePresenterFgAppCompatActivity is cast to BasePresenterActivity.
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        NetHelper.getDefAddress().execute(new BeanCallback<UserAddressInfoBean>(UserAddressInfoBean.class) {
            @Override
            protected void onSuccess(UserAddressInfoBean bean, Response<UserAddressInfoBean> response) {
                // Skips the update when the bound views are cleared, since the response can arrive
                // after the dialog has gone.
                if(context == null || addressLayout == null) return;
                if(info == null) return;
                // A response without data stores null, which brings the select-address prompt
                // back.
                info.setAddressInfo(bean.getData());
                setAddressInfo();
            }

            @Override
            protected void onError(UserAddressInfoBean bean, Response<UserAddressInfoBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // An order needs an address; without one, or offline, only a toast is shown and the
        // dialog stays open. It closes once the order is sent.
        if (info == null) return;
        if (addressInfo == null) {
            Helper.showToast(R.string.click_select_address);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
            ((BasePresenterFgAppCompatActivity) scanForActivity(context)).showLoadingDialog();
        } else {
            ((BasePresenterActivity) scanForActivity(context)).showLoadingDialog();
        }
        // Pay type comes from the radio buttons: anything other than WeChat checked is sent as
        // alipay. The coupon id is empty when there is no coupon, and the balance amount follows
        // the same rule as the displayed total.
        CreateOrderParam param = new CreateOrderParam();
        // If a getter here throws, the loading dialog is hidden and the request below is not
        // sent.
        try {
            param.setOrderKey(info.getOrderKey());
            param.setAddressId(addressInfo.getId());
            param.setCouponId(info.getUsableCoupon() == null ? "" : info.getUsableCoupon().getId());
            param.setPayType(weChatPay.isChecked() ? "weixin" : "alipay");
            param.setUseNowMoney(getUseBalanceMoney());
        } catch (Exception e) {
            LogUtils.e("create create order param exception:" + e.getMessage());
            if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
            } else {
                ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
            }
            return;
        }
        // The dialog closes before the request is sent. The callbacks below still read its context
        // and radio buttons.
        dismiss();
        NetHelper.createOrder(param).execute(new BeanCallback<CreateOrderBean>(CreateOrderBean.class) {
            @Override
            protected void onSuccess(CreateOrderBean bean, Response<CreateOrderBean> response) {
                if(context == null || addressLayout == null) return;
                // A response without data or result does nothing here; only onFinish runs, to hide
                // the loading dialog.
                if (bean.getData() != null && bean.getData().getResult() != null) {
                    // PAY_SUCCESS is treated as already paid, so a toast is shown and a successful
                    // PayResultEvent of type yue is posted. Any other status passes payParam to
                    // WeChat or Alipay, chosen by the same radio button that set the order's pay
                    // type.
                    if ("PAY_SUCCESS".equals(bean.getData().getPayStatus())) {
                        Helper.showToast(R.string.buy_suc);
                        EventBus.getDefault().post(new PayResultEvent("yue", true));
                    } else {
                        if (weChatPay.isChecked()) {
                            WXPayUtil.pay(scanForActivity(context), bean.getData().getResult().getPayParam());
                        } else {
                            AliUtil.getInstance(scanForActivity(context))
                                    .pay(bean.getData().getResult().getPayParam());
                        }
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
                if (scanForActivity(context) instanceof BasePresenterFgAppCompatActivity) {
                    ((BasePresenterFgAppCompatActivity) scanForActivity(context)).hideLoadingDialog();
                } else {
                    ((BasePresenterActivity) scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Applies an address chosen elsewhere. It is ignored when the views are unbound or setInfo has
     * not run yet.
     */
    @Subscribe
    public void selectUserAddress(SelectUserAddressEvent event) {
        if (event == null || addressLayout == null) return;
        if (info == null) return;
        info.setAddressInfo(event.getAddressInfo());
        setAddressInfo();
    }

}
