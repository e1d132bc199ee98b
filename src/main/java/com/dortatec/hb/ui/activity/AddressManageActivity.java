/*
 * Shows the user's address list with pull-to-refresh and load-more paging, and runs set-default
 * and delete requests that arrive as bus events. Each resume asks the view to start a refresh; the
 * refresh listener calls refreshData, which loads page 1, while load-more calls
 * getAddressList(false), which uses curPage. Deleting takes two steps: the delete event stores the
 * id in delAddressId and opens a confirm dialog, and confirm() then sends the request. After
 * either request succeeds, the view is asked to refresh again so the list is reloaded from page 1.
 * Bus registration is done in init and undone in onDestroyVu.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.listener.ConfirmListener;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.mode.bean.UserAddressListBean;
import com.dortatec.hb.mode.event.DelAddressEvent;
import com.dortatec.hb.mode.event.SetDefAddressEvent;
import com.dortatec.hb.ui.dialog.ConfirmDialog;
import com.dortatec.hb.ui.vu.AddressManageVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe 地址管理
 */

public class AddressManageActivity extends BasePresenterActivity<AddressManageVu> implements ConfirmListener {

    /**
     * One-based page number for the next list request. It is reset to 1 when a refresh succeeds
     * and advanced only when a page comes back non-empty, so an empty load-more asks for the same
     * page again next time.
     */
    private int curPage = 1;

    /**
     * Values for the OP_TYPE intent extra. The mode read from the extra is only handed on to
     * vu.setData.
     */
    public static final int OP_T_DEF = 0; // 管理地址
    public static final int OP_T_SELECT = 1; // 选择地址

    public static final String OP_TYPE = "opType";
    /**
     * Stays OP_T_DEF when the intent has no OP_TYPE extra.
     */
    private int opType;

    /**
     * Holds rows from every page loaded since the last refresh. The same list instance is passed
     * to the view on each update.
     */
    private List<UserAddressInfo> dataList = new ArrayList<>();

    /**
     * Written by the delete event and read by confirm(). If two delete events come before the user
     * answers, the later id is the one deleted.
     */
    private String delAddressId; // 要删除的地址id
    /**
     * Created on first use and reused afterwards.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected Class<AddressManageVu> getVuClass() {
        return AddressManageVu.class;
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
        // Runs on every resume, so the list is reloaded after returning from another screen such
        // as EditAddressActivity.
        vu.startRefresh();
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        // Matches the register call in init, so the subscriber methods stop getting events once
        // the view is destroyed.
        bus.unregister(this);
        hideConfirmDialog();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.addAddress: {
                startActivity(new Intent(AddressManageActivity.this, EditAddressActivity.class));
                break;
            }
        }
    }

    /**
     * Cancel does nothing. Confirm deletes the id stored by the last delete event.
     */
    @Override
    public void confirm(View view, boolean isCancel) {
        if (!isCancel) {
            delAddress(delAddressId);
        }
    }

    private void init() {
        if (getIntent() != null) {
            opType = getIntent().getIntExtra(OP_TYPE, OP_T_DEF);
        }
        // Registration must happen before the SetDefAddressEvent and DelAddressEvent handlers can
        // be called.
        bus.register(this);
        registerListener();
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
                // Passing false makes the request use curPage and append to dataList instead of
                // clearing it.
                getAddressList(false);
            }

        });
    }

    private void showConfirmDialog() {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setConfirmListener(this);
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
        // The message is set on every call, including when the dialog is already showing.
        confirmDialog.setConfirmMsg(Helper.getStr(R.string.del_address_tips));
    }

    private void hideConfirmDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    private void refreshData() {
        // A refresh restarts at page 1 and empties the list when its answer arrives, so page 1
        // replaces the old rows instead of being appended to them.
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        getAddressList(true);
    }

    private void getAddressList(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            // No request is made here, so no onFinish will run. The refresh or load indicator has
            // to be stopped directly.
            vu.finishRefreshAndLoad(isRefresh);
            return;
        }
        // Example: a refresh that returns rows leaves curPage at 2, so the next load-more asks for
        // page 2; if that page returns rows, curPage becomes 3.
        NetHelper.getUserAddressList(isRefresh ? 1 : curPage).execute(new BeanCallback<UserAddressListBean>(UserAddressListBean.class) {
            @Override
            protected void onSuccess(UserAddressListBean bean, Response<UserAddressListBean> response) {
                // The reply can arrive after the screen closes. In that case the list and view are
                // left untouched.
                if (null == getActivity() || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                if (null == dataList) {
                    dataList = new ArrayList<>();
                }
                if (isRefresh) {
                    // Reset happens before the row check. A refresh with 10 rows ends with curPage
                    // at 2, and an empty refresh ends at 1 with the list cleared.
                    curPage = 1;
                    dataList.clear();
                }
                if (null != bean.getData() && !bean.getData().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData());
                } else {
                    // An empty page is reported only on load-more. An empty refresh just shows the
                    // cleared list.
                    if (!isRefresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                // The whole accumulated list is passed each time, not only the new page.
                vu.setData(isRefresh, opType, dataList);
            }

            @Override
            protected void onError(UserAddressListBean bean, Response<UserAddressListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != vu) {
                    // Stops the indicator on success and on error, as long as the view still
                    // exists.
                    vu.finishRefreshAndLoad(isRefresh);
                }
            }
        });

    }

    /**
     * 设置默认地址
     */
    private void setDefAddress(String addressId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Hidden in onFinish whatever the outcome.
        showLoadingDialog();
        NetHelper.setDefAddress(addressId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                Helper.showToast(R.string.set_def_address_suc);
                // Reloads from page 1 so the list shows the new default.
                vu.startRefresh();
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

    /**
     * 删除地址
     */
    private void delAddress(String addressId) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.delAddress(addressId).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                Helper.showToast(R.string.del_address_suc);
                // Reloads from page 1 so the deleted row disappears.
                vu.startRefresh();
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

    @Subscribe
    public void setDefAddress(SetDefAddressEvent setDefAddressEvent) {
        if (null == setDefAddressEvent || TextUtils.isEmpty(setDefAddressEvent.getAddressId())) {
            return;
        }
        if(null == vu) {
            return;
        }
        setDefAddress(setDefAddressEvent.getAddressId());
    }

    @Subscribe
    public void delAddress(DelAddressEvent delAddressEvent) {
        if (null == delAddressEvent || TextUtils.isEmpty(delAddressEvent.getAddressId())) {
            return;
        }
        if(null == vu) {
            return;
        }
        delAddressId = delAddressEvent.getAddressId();
        showConfirmDialog();
    }

}
