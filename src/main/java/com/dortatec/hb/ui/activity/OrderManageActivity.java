/*
 * Hosts the order management screen for one shop. init reads the shopId extra, has the vu set up
 * its widgets with the support fragment manager, then requests the shop's seller list. The shop id
 * and the loaded seller list are exposed through getters for other code, and the list stays null
 * until the request succeeds.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SellerInfo;
import com.dortatec.hb.mode.bean.SellerListBean;
import com.dortatec.hb.ui.vu.OrderManageVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 订单管理
 */
public class OrderManageActivity extends BasePresenterFgAppCompatActivity<OrderManageVu> {
    private String shopId;

    /**
     * Null until getShopSellerList succeeds, so callers of getSellerList must allow for a null
     * result.
     */
    private List<SellerInfo> sellerList;

    @Override
    protected Class<OrderManageVu> getVuClass() {
        return OrderManageVu.class;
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
    }

    @Override
    protected android.app.Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
    }

    private void init() {
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopId");
        }
        // Without a shop id, neither the widgets nor the seller list are set up.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
            return;
        }
        // Widgets are built before the request, so the screen is set up even when there is no
        // network or the request fails.
        vu.initWidget(getSupportFragmentManager());
        getShopSellerList();//获取店铺卖家列表
    }

    public String getShopId() {
        return shopId;
    }

    public List<SellerInfo> getSellerList() {
        return sellerList;
    }

    /**
     * 获取店铺卖家列表
     */
    private void getShopSellerList() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        NetHelper.getShopSellerList(shopId).execute(new BeanCallback<SellerListBean>(SellerListBean.class) {
            @Override
            protected void onSuccess(SellerListBean sellerListBean, Response<SellerListBean> response) {
                // Only the field is set here. The vu is not told when the list arrives, so readers
                // see it only through later calls to getSellerList.
                if (!isFinishing() && !isDestroyed()) {
                    sellerList = sellerListBean.getData();
                }
            }

            @Override
            protected void onError(SellerListBean sellerListBean, Response<SellerListBean> response) {
                super.onError(sellerListBean, response);
                showToast(NetHelper.getMsg(sellerListBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

}
