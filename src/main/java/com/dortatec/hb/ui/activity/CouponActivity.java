/*
 * Hosts the coupon view for the shop named by the "shopId" extra. OP_TYPE chooses between managing
 * coupons and selecting one. In select mode, a CouponClickEvent from the bus returns the clicked
 * coupon to the caller under COUPON_INFO and closes the screen. init needs a non-empty shop id;
 * without one, neither bus registration nor view setup happens.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.mode.event.CouponClickEvent;
import com.dortatec.hb.ui.vu.CouponVu;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券界面
 */


public class CouponActivity extends BasePresenterFgAppCompatActivity<CouponVu> {

    public static final String OP_TYPE = "opType"; // 页面功能
    public static final int OP_T_DEF = 0; // 默认管理优惠券
    public static final int OP_T_SELECT = 1; // 选择优惠券

    /**
     * Result extra key under which the selected coupon is returned to the caller.
     */
    public static final String COUPON_INFO = "couponInfo"; //优惠券信息

    private String shopId; // 店铺id
    /**
     * Stays OP_T_DEF when the extra is missing, which makes coupon clicks do nothing.
     */
    private int opType;

    @Override
    protected Class<CouponVu> getVuClass() {
        return CouponVu.class;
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
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.addCoupon: {
                gotoAddCouponActivity();
                break;
            }
        }
    }

    private void init() {
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
            opType = getIntent().getIntExtra(OP_TYPE, OP_T_DEF);
        }
        // An empty shop id stops init here. The bus is not registered, so no coupon click is
        // handled, and the view's widgets are not set up.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }
        bus.register(this);

        vu.initWidget(getSupportFragmentManager());
    }

    private void gotoAddCouponActivity() {
        Intent intent = new Intent(this, AddCouponActivity.class);
        // The new-coupon screen gets the same shop id under the same key.
        intent.putExtra("shopId", shopId);
        startActivity(intent);
    }

    public String getShopId() {
        return shopId;
    }

    @Subscribe
    public void couponClick(CouponClickEvent couponClickEvent) {
        if (null == couponClickEvent) {
            return;
        }
        if (null == couponClickEvent.getCouponInfo()) {
            return;
        }
        if (null == vu) {
            return;
        }
        // In management mode clicks are ignored, and the screen stays open.
        if (opType != OP_T_SELECT) {
            return;
        }
        //将选中的优惠券，回传给新增商品页面
        Intent intent = new Intent(this, AddGoodsActivity.class);
        intent.putExtra(COUPON_INFO, couponClickEvent.getCouponInfo());
        setResult(RESULT_OK, intent);
        finish();
    }
}
