/*
 * Shows a shop's financial statistics for a chosen time range. The frozen and extracting amounts
 * come straight from the host FinanceManageActivity. The statistics are fetched from the server
 * using that activity's shop id and the current times value. The host sets times through setTimes,
 * and the value survives recreation through the saved state bundle.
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
import com.dortatec.hb.mode.bean.FinanceStaticsBean;
import com.dortatec.hb.ui.activity.FinanceManageActivity;
import com.dortatec.hb.ui.vu.FinanceManageFgVu;
import com.lzy.okgo.model.Response;

/**
 * 财务管理
 */
public class FinanceManageFragment extends BasePresenterV4Fragment<FinanceManageFgVu> {

    /**
     * Sent unchanged as the range argument of the statistics request. It is 0 unless setTimes or
     * saved state sets it.
     */
    private int times;//统计时间范围

    @Override
    protected Class<FinanceManageFgVu> getVuClass() {
        return FinanceManageFgVu.class;
    }

    private static final String KEY_TIMES = "times";

    public static FinanceManageFragment newInstance() {
        return new FinanceManageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the fallback when the key is absent. A value given by setTimes
            // survives recreation only through this bundle.
            times = savedInstanceState.getInt(KEY_TIMES, times);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TIMES, times);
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
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
    }

    /**
     * Triggers no reload. The new range is used by the next getFinanceStaticsData call, which runs
     * from loadData.
     */
    public void setTimes(int times) {
        this.times = times;
    }

    private void init() {
        if (getActivity() != null) {
            // Both casts assume the host is a FinanceManageActivity.
            vu.setFreezeMoneyData(((FinanceManageActivity) getActivity()).getFreezeMoney(), ((FinanceManageActivity) getActivity()).getExtractingMoney());
        }
        getFinanceStaticsData();
    }

    /**
     * 获取财务统计数据
     */
    private void getFinanceStaticsData() {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        String shopId = null;
        if (getActivity() != null) {
            shopId = ((FinanceManageActivity) getActivity()).getShopId();
        }
        // Without a shop id no request is made and no message is shown.
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        NetHelper.financeStatics(shopId, times).execute(new BeanCallback<FinanceStaticsBean>(FinanceStaticsBean.class) {
            @Override
            protected void onSuccess(FinanceStaticsBean bean, Response<FinanceStaticsBean> response) {
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                // The data is passed to the view as is, even when null.
                vu.setFinanceStaticsData(bean.getData());
            }

            @Override
            protected void onError(FinanceStaticsBean bean, Response<FinanceStaticsBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }
        });
    }

}
