/*
 * Loads statistics for one shop over a period selected by the times value and shows them. init
 * fetches once when data loads, passing the shop id from the host activity to the data center
 * request along with times. The host must be a DataCenterActivity. A successful result goes
 * straight to the view, and times is kept across recreation through onCreate and
 * onSaveInstanceState. No loading or refresh indicator is involved.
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
import com.dortatec.hb.mode.bean.DataCenterBean;
import com.dortatec.hb.ui.activity.DataCenterActivity;
import com.dortatec.hb.ui.vu.DataCenterFgVu;
import com.lzy.okgo.model.Response;

public class DataCenterFragment extends BasePresenterV4Fragment<DataCenterFgVu> {

    /**
     * Period parameter passed unchanged to NetHelper.dataCenter; it is 0 unless setTimes or
     * restored state sets it.
     */
    private int times;@Override protected Class<DataCenterFgVu> getVuClass() {
        return DataCenterFgVu.class;
    }


    /**
     * Bundle key shared by save and restore, so both always read and write the same entry.
     */
    private static final String KEY_TIMES = "times";

    public DataCenterFragment() {}

    public static DataCenterFragment newInstance() {
        return new DataCenterFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value if the key is missing from the bundle.
            times = savedInstanceState.getInt(KEY_TIMES, times);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TIMES, times);
    }

    @Override protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override protected void loadData() {
        super.loadData();
        init();
    }

    @Override protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unBind();
    }


    @Override public void onClick(View view) {

        if (getActivity() == null) {
            return;
        }

        setEnable(view);
    }

    /**
     * Takes effect only on the next getData call, and getData runs only from init.
     */
    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * 初始化
     */
    private void init() {
        getData();
    }

    private void getData() {
        // No network shows a toast and stops. A missing shop id stops silently, leaving the view
        // without data.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        String shopId = null;
        if (getActivity() != null) {
            shopId = ((DataCenterActivity) getActivity()).getShopId();
        }
        if (TextUtils.isEmpty(shopId)) { return; }

        NetHelper.dataCenter(shopId, times)
                 .execute(new BeanCallback<DataCenterBean>(DataCenterBean.class) {
                     @Override
                     protected void onSuccess(DataCenterBean bean,
                                              Response<DataCenterBean> response) {
                         // Discards the result once the activity is finishing or destroyed or the
                         // view has been released.
                         if (getActivity() == null || getActivity().isFinishing() || getActivity()
                                 .isDestroyed() || vu == null) {
                             return;
                         }
                         vu.setData(bean.getData());
                     }

                     @Override
                     protected void onError(DataCenterBean bean,
                                            Response<DataCenterBean> response) {
                         super.onError(bean, response);
                         // Errors only show the server message; the view keeps whatever it showed
                         // before.
                         showToast(NetHelper.getMsg(bean));
                     }
                 });
    }
}
