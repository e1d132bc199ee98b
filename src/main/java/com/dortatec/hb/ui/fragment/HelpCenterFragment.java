/*
 * Drives a pull-to-refresh help-center list through its bound view. When the base class calls
 * loadData, the fragment wires the refresh and load-more gestures to its own handlers and then
 * starts a refresh. A refresh resets the page counter and the cached list before requesting, while
 * load-more keeps them. When the device is offline, either path shows a connect-to-network toast
 * and has the view end its animation.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.vu.HelpCenterFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterFragment extends BasePresenterV4Fragment<HelpCenterFgVu> {

    /**
     * Page to ask for next; refreshData puts it back to 1.
     */
    private int curPage = 1;

    private int type;
    private List<String> dataList = new ArrayList<>();

    @Override
    protected Class<HelpCenterFgVu> getVuClass() {
        return HelpCenterFgVu.class;
    }

    public static HelpCenterFragment newInstance() {
        return new HelpCenterFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Each call registers a new listener and starts a refresh again.
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
    }

    public void setType(int type) {
        this.type = type;
    }

    private void init() {
        registerListener();
        // The listener is set before the refresh starts, so the refresh callback already has a
        // handler.
        vu.startRefresh();
    }

    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getMyOrder(false);
            }
        });
    }

    private void refreshData() {
        // Cleared before the request is sent, so a refresh that cannot go out still leaves no
        // stale rows in dataList.
        curPage = 1;
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        getMyOrder(true);

    }

    private void getMyOrder(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // Passes isRefresh so the view can end the matching refresh or load-more animation.
            vu.finishRefreshAndLoad(isRefresh);
        }
    }
}
