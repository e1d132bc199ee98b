/*
 * Shows a paged list of live streams for one city, where the city comes either from an IP location
 * lookup or from the address dialog. loadData calls init, which registers on the event bus and the
 * refresh listener and then starts a refresh. A pull-down runs getLocationByIP, whose success
 * stores the address and calls setData, which shows the city name and then reloads the list from
 * page 1 through getLiveList(true). Load-more calls getLiveList(false) with the shared curPage,
 * and a SelectAddressEvent replaces the address and runs the same setData path. curPage and
 * dataList are shared by all list callbacks, and the list is reset only when a refresh answer
 * arrives.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddressInfo;
import com.dortatec.hb.mode.bean.IPLocationBean;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.LiveListBean;
import com.dortatec.hb.mode.event.RefreshAddressEvent;
import com.dortatec.hb.mode.event.SelectAddressEvent;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.vu.TabSameCityFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * [同城]fragment
 */
public class TabSameCityFragment extends BasePresenterV4Fragment<TabSameCityFgVu> {
    /**
     * 分页查询页数
     */
    private int curPage = 1;
    /**
     * 是否是定位地址
     */
    private boolean isAutoLocation;
    /**
     * Current city. Its code filters the list and marks the highlighted entry in the dialog, and
     * an empty code is sent while it is still null.
     */
    private AddressInfo addressInfo;
    /**
     * 地址选择框
     */
    private SelectAddressDialog selectAddressDialog;
    /**
     * 数据列表
     */
    private List<LiveData> dataList = new ArrayList<>();

    @Override
    protected Class<TabSameCityFgVu> getVuClass() {
        return TabSameCityFgVu.class;
    }

    public static TabSameCityFragment newInstance() {
        return new TabSameCityFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Undoes the registration made in init and closes the dialog, so neither events nor an
        // open dialog outlive the view.
        bus.unregister(this);
        hideSelectAddressDialog();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null)
            return;
        setEnable(v);
        switch (v.getId()) {
            case R.id.switchAddress:
                // 显示地址切换框
                showSelectAddressDialog();
                break;
            case R.id.location:
                // 刷新位置信息
                vu.startRefresh();
                break;
        }
    }

    private void init() {
        bus.register(this);
        registerListener();

        // The first load goes through onRefresh, so no list request is sent before a location
        // answer sets addressInfo.
        vu.startRefresh();
    }

    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down relocates first, and the list reloads only once that location
                // succeeds and setData runs.
                super.onRefresh(refreshLayout);
                // 下拉刷新
                // 刷新位置信息
                getLocationByIP();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the current address and asks for page curPage.
                super.onLoadMore(refreshLayout);
                // 加载更多
                getLiveList(false);
            }
        });
    }

    /**
     * 显示地址选择框
     */
    private void showSelectAddressDialog() {
        // The dialog is created once and then reused for every later show.
        if (selectAddressDialog == null)
            selectAddressDialog = new SelectAddressDialog(getContext(), 2);

        // The highlight is set on every call, even when the dialog is already showing, so it
        // follows the latest address.
        if (!selectAddressDialog.isShowing())
            selectAddressDialog.show();
        // 设置高亮地址
        selectAddressDialog.setSelectedCode(addressInfo == null ? "" : addressInfo.getCode());
    }

    /**
     * 隐藏地址选择框
     */
    private void hideSelectAddressDialog() {
        if (selectAddressDialog != null && selectAddressDialog.isShowing())
            selectAddressDialog.dismiss();
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The list is cleared in place, once the answer arrives, rather than replaced, so the
        // instance already handed to vu stays the same one.
        if (dataList == null)
            dataList = new ArrayList<>();

        getLiveList(true);
    }

    /**
     * 设置定位数据
     */
    private void setData() {
        // Nothing is shown without an address, and vu is null once the view is unbound.
        if (addressInfo == null || vu == null)
            return;

        // 设置定位点击信息
        vu.setCityName(isAutoLocation, addressInfo.getName());

        // 刷新数据
        refreshData();
    }

    /**
     * 通过ip定位
     */
    private void getLocationByIP() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // No request is made, so the pull-down indicator is closed here or it would keep
            // spinning.
            vu.finishRefreshAndLoad(true);
            return;
        }

        // Only success is handled here. It marks the address as located, and setData returns early
        // if the answer holds no address.
        NetHelper.getLocationByIP().execute(new BeanCallback<IPLocationBean>(IPLocationBean.class) {
            @Override
            protected void onSuccess(IPLocationBean data, Response<IPLocationBean> response) {
                isAutoLocation = true;
                addressInfo = data.getData();
                setData();
            }

        });
    }

    /**
     * 同城直播列表
     */
    private void getLiveList(boolean isRefreshData) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefreshAndLoad(isRefreshData);
            return;
        }

        // A refresh always asks for page 1. Load-more asks for curPage, which holds the next page
        // to fetch.
        NetHelper.getSameCityLiveList(addressInfo == null ? "" : addressInfo.getCode(), isRefreshData ? 1 : curPage).execute(new BeanCallback<LiveListBean>(LiveListBean.class) {
            @Override
            protected void onSuccess(LiveListBean data, Response<LiveListBean> response) {
                // The answer can arrive after the activity has closed or the view is unbound, and
                // then it is dropped.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null)
                    return;

                if (dataList == null)
                    dataList = new ArrayList<>();
                // The reset waits for the answer, so a failed refresh leaves the old list and page
                // number in place.
                if (isRefreshData) {
                    curPage = 1;
                    dataList.clear();
                }

                // For example, a refresh that returns records sets curPage to 1 and then to 2, so
                // the next load-more asks for page 2. If page 2 is empty, curPage stays 2 and the
                // no-more toast shows.
                if (data.getData() != null && data.getData().getRecords() != null && !data.getData().getRecords().isEmpty()) {
                    curPage++;
                    List<LiveData> records = data.getData().getRecords();
                    dataList.addAll(records);
                } else if (!isRefreshData) {
                    // 没有更多数据
                    showToast(Helper.getStr(R.string.no_more_data));
                }

                // The view gets the same list each time, and the flag tells it whether to replace
                // or append.
                vu.setData(isRefreshData, dataList);
            }

            @Override
            protected void onError(LiveListBean data, Response<LiveListBean> response) {
                super.onError(data, response);
                showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // onFinish runs after both success and error, so the indicator opened for this
                // kind of load is always closed.
                if (vu != null)
                    vu.finishRefreshAndLoad(isRefreshData);
            }
        });
    }

    /**
     * 刷新定位地址
     */
    @Subscribe
    public void refreshAddress(RefreshAddressEvent event) {
        if (event == null || vu == null)
            return;
    }

    /**
     * 选中地址
     */
    @Subscribe
    public void selectAddress(SelectAddressEvent event) {
        // Only the resumed tab acts, so only its own dialog's pick reaches it.
        if (event == null || event.getAddressInfo() == null || vu == null || !isResumed())
            return;

        // 选择地址
        isAutoLocation = false;
        // A picked address is not located, so the city label is told so, and setData reloads the
        // list from page 1 for the new code.
        addressInfo = event.getAddressInfo();
        setData();
    }
}
