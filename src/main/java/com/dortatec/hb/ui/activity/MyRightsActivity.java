/*
 * Shows the user's VIP rights together with a paged list of records of VIP memberships opened for
 * others, under one pull-to-refresh layout. A pull runs getData, which starts the rights request
 * and a page-1 records request without waiting on either. Load-more requests the next records page
 * and appends non-empty results to dataList. The activity registers with the event bus in init and
 * unregisters in onDestroyVu; a RefreshVipRightsEvent received in between restarts the refresh.
 * Clicks open the VIP screen or show the help-open dialog, which is dismissed on destroy.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OpenVipRecord;
import com.dortatec.hb.mode.bean.OpenVipRecordBean;
import com.dortatec.hb.mode.bean.VipRightsListBean;
import com.dortatec.hb.mode.event.RefreshVipRightsEvent;
import com.dortatec.hb.ui.dialog.HelpOpenVipDialog;
import com.dortatec.hb.ui.vu.MyRightsVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的权益
 */
public class MyRightsActivity extends BasePresenterActivity<MyRightsVu> {
    /**
     * Next records page; reset in refreshData and advanced only after a non-empty page arrives.
     */
    private int curPage = 1;
    /**
     * Records accumulated since the last refresh; the whole list goes to vu.setData after each
     * page.
     */
    private List<OpenVipRecord> dataList = new ArrayList<>();
    private HelpOpenVipDialog helpOpenVipDialog;//帮他人开通对话框

    @Override
    protected Class<MyRightsVu> getVuClass() {
        return MyRightsVu.class;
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

    /**
     * activity 生命周期回调
     */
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
        hideHelpOpenVipDialog();
        // Pairs with bus.register in init, so events are delivered only while the view is bound.
        bus.unregister(this);
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.role:
                startActivity(new Intent(this, VipActivity.class));
                break;

            case R.id.open://帮他人开通
                showHelpOpenVipDialog();
                break;

            default:

                break;
        }
    }

    private void init() {
        bus.register(this);
        registerListener();
        vu.startRefresh();
    }

    //显示帮他人开通会员对话框
    private void showHelpOpenVipDialog() {
        if (helpOpenVipDialog == null) {
            // Created on first use and kept for later shows.
            helpOpenVipDialog = new HelpOpenVipDialog(this);
        }
        if (!helpOpenVipDialog.isShowing()) {
            helpOpenVipDialog.show();
        }
    }

    //隐藏帮他人开通会员对话框
    private void hideHelpOpenVipDialog() {
        if (helpOpenVipDialog != null && helpOpenVipDialog.isShowing()) {
            helpOpenVipDialog.dismiss();
        }
    }

    /**
     * 各种监听
     */
    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getOpenVipRecords(false);
            }
        });
    }

    //获取信息
    private void getData() {
        // The two requests run independently: either may finish first, and a failure in one does
        // not stop the other.
        getMyVipRights();
        refreshData();
    }

    //刷新数据
    private void refreshData() {
        // The list is cleared when the request is sent, so it is empty until the page-1 answer
        // arrives.
        curPage = 1;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<OpenVipRecord>();
        }
        getOpenVipRecords(true);
    }

    //获取我的权益
    private void getMyVipRights() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // No indicator is stopped here; the records request that getData starts alongside this
            // one does that.
            return;
        }
        NetHelper.getMyVipRight().execute(
                new BeanCallback<VipRightsListBean>(VipRightsListBean.class) {

                    @Override
                    protected void onSuccess(VipRightsListBean vipRightsListBean, Response<VipRightsListBean> response) {
                        // Skips updating a view that is finishing or destroyed.
                        if (!isFinishing() && !isDestroyed() && vu != null) {
                            vu.setMyVipRights(vipRightsListBean.getData());
                        }
                    }

                    @Override
                    protected void onError(VipRightsListBean vipRightsListBean, Response<VipRightsListBean> response) {
                        super.onError(vipRightsListBean, response);
                        showToast(NetHelper.getMsg(vipRightsListBean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                }
        );
    }

    /**
     * 获取帮助开通会员记录
     *
     * @param isRefresh 是否刷新
     */
    private void getOpenVipRecords(final boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        NetHelper.getOpenVipRecords(curPage).execute(
                new BeanCallback<OpenVipRecordBean>(OpenVipRecordBean.class) {

                    @Override
                    protected void onSuccess(OpenVipRecordBean openVipRecordBean, Response<OpenVipRecordBean> response) {
                        // Same lifecycle guard as the other callbacks, reached through
                        // getActivity(), which returns this activity.
                        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && vu != null) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            if (openVipRecordBean.getData() != null && openVipRecordBean.getData().getRecords() != null && !openVipRecordBean.getData().getRecords().isEmpty()) {
                                // A non-empty page moves curPage on; an empty one leaves it
                                // unchanged, so the next load-more asks for the same page.
                                curPage++;
                                dataList.addAll(openVipRecordBean.getData().getRecords());
                            } else if (!isRefresh) {
                                showToast(Helper.getStr(R.string.no_more_data));
                            }
                            // Unlike the other list screens, setData here takes only the list,
                            // without isRefresh.
                            vu.setData(dataList);
                        }
                    }

                    @Override
                    protected void onError(OpenVipRecordBean openVipRecordBean, Response<OpenVipRecordBean> response) {
                        super.onError(openVipRecordBean, response);
                        showToast(NetHelper.getMsg(openVipRecordBean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (vu != null) {
                            // Stops the indicator for whichever action started this call, after
                            // success or error.
                            vu.finishRefreshAndLoad(isRefresh);
                        }
                    }
                }
        );
    }

    @Subscribe
    public void refreshMyVipRights(RefreshVipRightsEvent event) {
        if (event != null && vu != null) {
            // Delegates to the view's startRefresh, the same call init uses to begin loading.
            vu.startRefresh();
        }
    }

}
