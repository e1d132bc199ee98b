/*
 * Loads a paged list of live streams for one category, given by type, and hands it to the view.
 * Refresh and load-more requests arrive as RefreshLoadEvent on the subscriber bus, and only a
 * visible fragment answers them. Completion is reported by posting FinishRefreshLoadEvent on the
 * default EventBus, whether the request succeeded, failed or could not be sent. For type -105 a
 * refresh also fetches a focus list, which a later RefreshFocusEvent can replace. Only the network
 * callbacks rewrite the paging state in curPage and dataList.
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
import com.dortatec.hb.mode.bean.FocusListBean;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.bean.LiveListBean;
import com.dortatec.hb.mode.event.FinishRefreshLoadEvent;
import com.dortatec.hb.mode.event.RefreshFocusEvent;
import com.dortatec.hb.mode.event.RefreshLoadEvent;
import com.dortatec.hb.ui.vu.HomeLiveFgVu;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeLiveFragment extends BasePresenterV4Fragment<HomeLiveFgVu> {

    /**
     * Next page for load-more; it grows by one each time a page comes back with records.
     */
    private int curPage = 1;

    /**
     * Category sent with the list request. newInstance sets no arguments and the value comes
     * through setType, so it is kept in the saved instance state.
     */
    private int type;
    private List<LiveData> dataList = new ArrayList<>();

    @Override
    protected Class<HomeLiveFgVu> getVuClass() {
        return HomeLiveFgVu.class;
    }

    private static final String KEY_TYPE = "type";

    public static HomeLiveFragment newInstance() {
        return new HomeLiveFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value when the key is absent.
            type = savedInstanceState.getInt(KEY_TYPE, type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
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

        bus.unregister(this);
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
        // Matched by bus.unregister in onDestroyVu.
        bus.register(this);
        refreshData();
    }

    private void refreshData() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // the followed-live tab also loads the focus list
        if (type == -105) {
            getFocusList();
        }
        // Passing true asks for page 1, whatever curPage holds.
        getLiveList(true);

    }

    private void getLiveList(boolean isRefresh) {
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            EventBus.getDefault().post(new FinishRefreshLoadEvent(isRefresh));
            return;
        }
        // Example: after a refresh returned rows, curPage is 2, so the next load-more asks for
        // page 2.
        NetHelper.getLiveList(type, isRefresh ? 1 : curPage).execute(new BeanCallback<LiveListBean>(LiveListBean.class) {
            @Override
            protected void onSuccess(LiveListBean bean, Response<LiveListBean> response) {
                // The answer can arrive after the screen has gone, so it is dropped when the
                // activity or view no longer exists.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // The list is reset only when the page-1 answer arrives, so the old rows stay on
                // screen while a refresh is in flight.
                if (isRefresh) {
                    curPage = 1;
                    dataList.clear();
                }

                if (bean.getData() != null && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    curPage++;
                    dataList.addAll(bean.getData().getRecords());
                } else {
                    // An empty refresh just yields an empty list. On load-more, an empty page
                    // means the end was reached, and curPage stays put, so the next attempt asks
                    // for the same page.
                    if (!isRefresh) {
                        showToast(Helper.getStr(R.string.no_more_data));
                    }
                }
                // The whole accumulated list is passed each time, together with isRefresh.
                vu.setData(isRefresh, dataList);
            }

            @Override
            protected void onError(LiveListBean bean, Response<LiveListBean> response) {
                super.onError(bean, response);
                showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and error, so one finish event is posted for each
                // request that was sent.
                if (vu != null) {
                    EventBus.getDefault().post(new FinishRefreshLoadEvent(isRefresh));
                }
            }
        });
    }


    private void getFocusList() {
        if (!Helper.isLogin()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            return;
        }
        NetHelper.getFocusLiving().execute(new BeanCallback<FocusListBean>(FocusListBean.class) {
            @Override
            protected void onSuccess(FocusListBean bean, Response<FocusListBean> response) {
                vu.setFocusData(bean.getData());
            }
        });
    }

    @Subscribe
    public void refreshLoad(RefreshLoadEvent event) {
        // Several instances can be subscribed at once, so only a visible instance that also has
        // the user-visible hint handles the event.
        if (event != null && vu != null && isVisible() && getUserVisibleHint()) {
            if (event.isRefresh()) {
                refreshData();
            } else {
                getLiveList(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshFocus(RefreshFocusEvent event) {
        // Runs on the main thread because it updates the view; other types ignore the event.
        if (event != null && vu!= null && type == -105) {
            vu.setFocusData(event.getLiveDataList());
        }
    }
}
