/*
 * Hosts the home tab: on loadData it registers with the bus, wires the view's pull-to-refresh to
 * post RefreshLoadEvent, and fetches goods categories to hand to the view together with the child
 * fragment manager. LoadMoreEvent and FinishRefreshLoadEvent received from the bus drive the
 * refresh layout back, so refresh state leaves as events and returns as events. Taps open search,
 * a sign-in dialog, or a live list selected by a negative type code.
 */
package com.dortatec.hb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsCategoryBean;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.event.FinishRefreshLoadEvent;
import com.dortatec.hb.mode.event.LoadMoreEvent;
import com.dortatec.hb.mode.event.RefreshLoadEvent;
import com.dortatec.hb.ui.activity.LiveListActivity;
import com.dortatec.hb.ui.activity.SearchLiveActivity;
import com.dortatec.hb.ui.dialog.NewSignInDialog;
import com.dortatec.hb.ui.vu.TabHomeFgVu;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabHomeFragment extends BasePresenterV4Fragment<TabHomeFgVu> {
    private List<GoodsCategoryInfo> goodsCategoryList;
    private NewSignInDialog signInDialog;

    @Override
    protected Class<TabHomeFgVu> getVuClass() {
        return TabHomeFgVu.class;
    }

    public static TabHomeFragment newInstance() {
        return new TabHomeFragment();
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
        hideSignInDialog();
        // The bus is unregistered and the dialog dismissed before the view is unbound.
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }
        setEnable(v);
        switch (v.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchLiveActivity.class));
                break;
            case R.id.signIn:
                showSignInDialog();
                break;
            case R.id.superValuePurchaseLayout:
                // Each shortcut passes a fixed negative code as the type extra; these differ from
                // the -105 and -106 ids given to the synthetic categories below.
                gotoLiveListActivity(-100);
                break;
            case R.id.todayHotLayout:
                gotoLiveListActivity(-102);
                break;
            case R.id.hbNewsLayout:
                gotoLiveListActivity(-101);
                break;
            case R.id.hotSalesLayout:
                gotoLiveListActivity(-103);
                break;
            case R.id.welfareBazaarLayout:
                gotoLiveListActivity(-104);
                break;
            default:
                break;
        }
    }

    private void init() {
        // Registration here is undone in onDestroyVu, so loadData and onDestroyVu must stay
        // paired.
        bus.register(this);
        registerListener();
        getGoodsCategory();
    }

    private void gotoLiveListActivity(int type) {
        // The intent needs the activity as context, so a detached fragment does nothing.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), LiveListActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    private void registerListener() {
        vu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // true marks a pull-to-refresh and false a load-more; the event goes to the
                // default EventBus instance.
                EventBus.getDefault().post(new RefreshLoadEvent(true));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                EventBus.getDefault().post(new RefreshLoadEvent(false));
            }
        });
    }

    private void showSignInDialog() {
        UserInfo userInfo = Helper.getUserInfo();
        // A user already signed in today gets a toast instead; when user info is null the dialog
        // still opens.
        if (userInfo != null && userInfo.getIsDaySign()) {
            showToast(R.string.has_sign_in);
            return;
        }
        // Created once and reused; show is skipped if the dialog is already visible.
        if (signInDialog == null) {
            signInDialog = new NewSignInDialog(getActivity());
        }
        if (!signInDialog.isShowing()) {
            signInDialog.show();
        }
    }

    private void hideSignInDialog() {
        if (signInDialog != null && signInDialog.isShowing()) {
            signInDialog.dismiss();
        }
    }

    private void getGoodsCategory() {
        // Without a network the categories are not requested and nothing here retries, so the view
        // receives no category list.
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        NetHelper.getGoodsCategory().execute(new BeanCallback<GoodsCategoryBean>(GoodsCategoryBean.class) {
            @Override
            protected void onSuccess(GoodsCategoryBean dataBean, Response<GoodsCategoryBean> response) {
                if (getActivity() == null || getActivity().isFinishing()
                        || getActivity().isDestroyed() || vu == null) {
                    return;
                }
                goodsCategoryList = dataBean.getData();
                // A null list becomes empty so the two synthetic entries can still be inserted.
                if (goodsCategoryList == null) {
                    goodsCategoryList = new ArrayList<>();
                }
                GoodsCategoryInfo categoryInfo = new GoodsCategoryInfo();
                categoryInfo.setCateName(Helper.getStr(R.string.focus));
                categoryInfo.setId(-105);
                // Focus goes in at index 0 and the recommended entry at 1, so a server list [A, B]
                // becomes [focus, recommended, A, B], with ids -105 and -106 on the added entries.
                goodsCategoryList.add(0,categoryInfo);
                GoodsCategoryInfo categoryInfo1 = new GoodsCategoryInfo();
                categoryInfo1.setCateName(Helper.getStr(R.string.recommend_select));
                categoryInfo1.setId(-106);
                goodsCategoryList.add(1,categoryInfo1);
                vu.setGoodsCategoryList(getChildFragmentManager(), goodsCategoryList);
            }

            @Override
            protected void onError(GoodsCategoryBean dataBean, Response<GoodsCategoryBean> response) {
                super.onError(dataBean, response);
                showToast(NetHelper.getMsg(dataBean));
            }
        });
    }

    @Subscribe
    public void loadMore(LoadMoreEvent event) {
        // Ignored once the view is unbound; the load-more flag is passed straight to the view.
        if (event == null || vu == null) {
            return;
        }
        vu.loadMore(event.isLoadMore());
    }

    @Subscribe
    public void finishRefreshLoad(FinishRefreshLoadEvent event) {
        if (event == null || vu == null) {
            return;
        }
        // Forwards the event's isStopRefresh flag to the view; nothing happens once the view is
        // unbound.
        vu.finishRefreshAndLoad(event.isStopRefresh());
    }
}
