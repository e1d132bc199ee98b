/*
 * Lets the user pick a logistics company and submit the shipment of one order passed in through
 * the intent. init reads the order under ORDER_DATA and hands it to the vu. Tapping the company
 * row loads the company list once, caches it in dataList, and opens SelectLogisticCompanyDialog.
 * The dialog reports the choice back through selectLogisticCompany, which stores it in info.
 * Tapping delivery needs both the order and info, sends the shipment, then finishes and posts a
 * SearchOrderEvent.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.LogisticCompanyBean;
import com.dortatec.hb.mode.bean.LogisticCompanyInfo;
import com.dortatec.hb.mode.bean.OrderDataParam;
import com.dortatec.hb.mode.event.SearchOrderEvent;
import com.dortatec.hb.ui.dialog.SelectLogisticCompanyDialog;
import com.dortatec.hb.ui.vu.DeliveryVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveryActivity extends BasePresenterActivity<DeliveryVu>
        implements SelectLogisticCompanyDialog.OnSelectLogisticCompany{

    /**
     * Intent extra key under which the caller puts the order as a Parcelable; init reads it back
     * with getParcelableExtra.
     */
    public static final String ORDER_DATA = "orderData";

    private OrderDataParam orderDataParam;
    /**
     * Cached company list. Once it is non-empty, later taps reuse it without a request; an empty
     * or null result makes the next tap fetch again.
     */
    private List<LogisticCompanyInfo> dataList;
    /**
     * Created lazily on the first show and reused after that, so the listener is set only once.
     */
    private SelectLogisticCompanyDialog selectLogisticCompanyDialog;
    /**
     * Company the user picked. It stays null until the dialog calls back, and delivery() quietly
     * does nothing while it is null.
     */
    private LogisticCompanyInfo info;

    @Override
    protected Class<DeliveryVu> getVuClass() {
        return DeliveryVu.class;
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
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        hideSelectLogisticCompanyDialog();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()){
            case R.id.logisticsCompanyLayout:
                getLogisticCompany();
                break;
            case R.id.delivery:
                delivery();
                break;
        }
    }

    @Override
    public void selectLogisticCompany(LogisticCompanyInfo logisticCompanyInfo) {
        info = logisticCompanyInfo;
        // Keeps the whole object because delivery() later sends its id, while the row only shows
        // the name.
        vu.setLogisticCompany(logisticCompanyInfo.getName());
    }

    private void init(){
        if (getIntent() != null){
            orderDataParam = getIntent().getParcelableExtra(ORDER_DATA);
        }
        // Without an order the screen stays empty, and delivery() returns early because
        // orderDataParam is still null.
        if (orderDataParam == null){
            LogUtils.e("订单数据为空，请检查！");
            return;
        }
        vu.setOrderData(orderDataParam);
    }

    private void showSelectLogisticDialog(){
        if (selectLogisticCompanyDialog == null){
            selectLogisticCompanyDialog = new SelectLogisticCompanyDialog(this);
            selectLogisticCompanyDialog.setSelectLogisticCompany(this);
        }
        // setData runs on every call, even when the dialog is already open, and passes the current
        // selection so the dialog can mark it.
        if (!selectLogisticCompanyDialog.isShowing()){
            selectLogisticCompanyDialog.show();
        }
        selectLogisticCompanyDialog.setData(dataList, info);
    }

    private void hideSelectLogisticCompanyDialog(){
        if (selectLogisticCompanyDialog != null && selectLogisticCompanyDialog.isShowing()){
            selectLogisticCompanyDialog.dismiss();
        }
    }

    private void getLogisticCompany(){
        if (dataList != null && !dataList.isEmpty()){
            showSelectLogisticDialog();
            return;
        }
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getLogisticCompanyList().execute(new BeanCallback<LogisticCompanyBean>(LogisticCompanyBean.class) {
            @Override
            protected void onSuccess(LogisticCompanyBean bean, Response<LogisticCompanyBean> response) {
                // The response can arrive after the user has left the screen; showing a dialog
                // then would target a dead window.
                if (isFinishing() || isDestroyed() || vu == null){
                    return;
                }
                dataList = bean.getData();
                showSelectLogisticDialog();
            }

            @Override
            protected void onError(LogisticCompanyBean bean, Response<LogisticCompanyBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Removes the loading dialog shown before the request, whether the call succeeded
                // or failed.
                hideLoadingDialog();
            }
        });
    }

    private void delivery(){
        // The vu validates its own fields first; the null checks then cover a missing order or no
        // chosen company, with no message shown.
        if (!vu.checkInput()){
            return;
        }
        if (orderDataParam == null || info == null){
            return;
        }
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        // Sends the chosen company id, the tracking number typed into the vu, and the order id.
        NetHelper.deliveryOrder(info.getId(), vu.getLogisticNo(), orderDataParam.getOrderId())
                .execute(new BeanCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                        if (isFinishing() || isDestroyed() || vu == null){
                            return;
                        }
                        Helper.showToast(R.string.delivery_suc);
                        finish();
                        // Runs after finish() with an empty string as the search text, for any
                        // subscriber of SearchOrderEvent.
                        EventBus.getDefault().post(new SearchOrderEvent(""));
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
}
