/*
 * Shows a pull-to-refresh list of one shop's coupons, filtered by a status code set through
 * setStatus. A refresh reads the shop id from the host activity, which must be a CouponActivity,
 * fetches the list for that shop and status, and passes it to the view. The fragment registers on
 * the event bus in init and unregisters in onDestroyVu. A RefreshCouponListEvent restarts the
 * refresh unless status is 2, and status survives recreation through the saved state.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.CouponInfo;
import com.dortatec.hb.mode.bean.CouponListBean;
import com.dortatec.hb.mode.event.RefreshCouponListEvent;
import com.dortatec.hb.ui.activity.CouponActivity;
import com.dortatec.hb.ui.vu.CouponFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CouponFragment extends BasePresenterV4Fragment<CouponFgVu> {

    /**
     * Status code sent with the list request and passed to the view along with the data; it is 0
     * unless setStatus or restored state sets it.
     */
    private int status;@Override protected Class<CouponFgVu> getVuClass() {
        return CouponFgVu.class;
    }private List<CouponInfo> dataList = new ArrayList<>();

    public CouponFragment() {}

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current value if the "status" key is absent.
            status = savedInstanceState.getInt("status", status);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    @Override protected void loadData() {
        super.loadData();
        init();
    }

    @Override protected void onDestroyVu() {
        super.onDestroyVu();
        // Undoes the bus registration made in init.
        bus.unregister(this);
        vu.unBind();
    }


    @Override public void onClick(View view) {

        if (getActivity() == null) {
            return;
        }

        setEnable(view);
    }
    /**
     * Affects only requests made after the call; the value is written to the bundle in
     * onSaveInstanceState.
     */
    public void setStatus(int status) { this.status = status; }





    /**
     * 初始化
     */
    private void init() {
        bus.register(this);
        // A pull-down refresh reloads the whole list, while load-more does nothing beyond the
        // adapter default.
        vu.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getCouponList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        // Starts the initial refresh as soon as the listener is in place.
        vu.startRefresh();
    }

    /**
     * 获得优惠券列表
     */
    private void getCouponList() {
        // Each early exit finishes the refresh so the indicator stops.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            vu.finishRefresh();
            return;
        }
        String shopId = null;
        if (getActivity() != null) {
            shopId = ((CouponActivity) getActivity()).getShopId();
        }
        // A host activity without a shop id, or a detached fragment, ends the refresh without any
        // request.
        if (TextUtils.isEmpty(shopId)) {
            if (vu != null) {
                vu.finishRefresh();
            }
            return;
        }

        NetHelper.getCouponLIst(shopId, status)
                .execute(new BeanCallback<CouponListBean>(CouponListBean.class) {
                    @Override
                    protected void onSuccess(CouponListBean bean, Response<CouponListBean>
                            response) {
                        if (getActivity() == null || getActivity().isFinishing() || getActivity()
                                .isDestroyed() || vu == null) {
                            return;
                        }
                        // The whole list is swapped for the server's data, and the view gets the
                        // status so it can render that tab.
                        dataList = bean.getData();
                        vu.setData(status, dataList);
                    }

                    @Override
                    protected void onError(CouponListBean bean,
                                           Response<CouponListBean> response) {
                        super.onError(bean, response);
                        showToast(NetHelper.getMsg(bean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error to end the refresh animation.
                        if (vu != null) {
                            vu.finishRefresh();
                        }
                    }
                });
    }

    @Subscribe public void refreshCouponList(RefreshCouponListEvent event) {
        // Lists with status 2 are not reloaded by this event, and nothing happens once the view is
        // released.
        if (event == null || vu == null || status == 2) {
            return;
        }
        vu.startRefresh();
    }
}
