/*
 * Screen that creates a coupon for one shop. The shop id comes in the SHOP_ID extra, the expiry is
 * picked in SelectTimeDialog, and the confirm tap builds an AddCouponParam from the view and sends
 * it with NetHelper.addCoupon. On success it posts RefreshCouponListEvent on the default EventBus
 * and finishes. On error it shows the message from the response bean. The loading dialog appears
 * before the request and is hidden in onFinish.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddCouponParam;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.event.RefreshCouponListEvent;
import com.dortatec.hb.ui.dialog.SelectTimeDialog;
import com.dortatec.hb.ui.vu.AddCouponVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class AddCouponActivity extends BasePresenterActivity<AddCouponVu> implements SelectTimeDialog.OnTimeSelected {

    /**
     * Intent extra key under which callers pass the shop id; it is read once, in init.
     */
    public static final String SHOP_ID = "shopId";

    private String shopId;

    /**
     * Written only by selectTime; until a time is picked they stay false and null, and they are
     * sent that way.
     */
    private boolean isLongTime;
    private String expiredTime;
    private SelectTimeDialog selectTimeDialog;

    @Override
    protected Class<AddCouponVu> getVuClass() {
        return AddCouponVu.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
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
        hideSelectTimeDialog();
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.confirm:
                addCoupon();
                break;
            case R.id.expiredTimeLayout:
                showSelectTimeDialog();
                break;
        }
    }

    @Override
    public void selectTime(boolean isLongTime, String date, String time) {
        this.isLongTime = isLongTime;
        // Date and time are joined with one space, so date D and time T become "D T", the text
        // sent as validToTime.
        expiredTime = date + " " +time;
        // The view receives the same joined text plus the long-term flag, so what is shown matches
        // what will be sent.
        vu.setExpiredTime(this.isLongTime,date + " " +time);
    }

    private void init() {
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra(SHOP_ID);
        }
        // A missing id is only logged. The screen stays open, and the request would carry that
        // null or empty storeId.
        if (TextUtils.isEmpty(shopId)) {
            LogUtils.e("店铺id为空，请检查！");
        }
    }

    private void showSelectTimeDialog() {
        if (selectTimeDialog == null) {
            selectTimeDialog = new SelectTimeDialog(this);
            selectTimeDialog.setOnTimeSelected(this);
        }
        if (!selectTimeDialog.isShowing()) {
            selectTimeDialog.show();
        }
    }

    private void hideSelectTimeDialog() {
        if (selectTimeDialog != null && selectTimeDialog.isShowing()) {
            selectTimeDialog.dismiss();
        }
    }

    private void addCoupon() {
        // The view's input is checked first and connectivity second, so no loading dialog appears
        // when either check fails.
        if (!vu.checkInputValid()) return;
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        AddCouponParam addCouponParam = vu.getAddCouponParam();
        // storeId, the long-term flag (1 when long term, else 0) and the expiry are filled from
        // this activity's state rather than from the view.
        addCouponParam.setStoreId(shopId);
        addCouponParam.setIsLongTerm(isLongTime ? 1 : 0);
        addCouponParam.setValidToTime(expiredTime);

        NetHelper.addCoupon(addCouponParam).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                // The response can arrive after the user has left, so a finishing or destroyed
                // activity is not touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (vu == null) {
                    return;
                }
                showToast(R.string.add_coupon_suc);
                // Posted before finish so that a coupon list listening for the event can reload.
                EventBus.getDefault().post(new RefreshCouponListEvent());
                getActivity().finish();
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                // The toast text comes from NetHelper.getMsg applied to the error bean.
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the loading dialog is always
                // hidden.
                hideLoadingDialog();
            }
        });
    }
}
