/*
 * Shows the profile tab and routes its tap targets to other screens. The fragment joins the event
 * bus when its view is bound and leaves it when destroyed, and it re-fetches user data on every
 * resume and on each RefreshUserInfoEvent. A fetched profile is stored through Helper; then, if
 * the host is still alive, RefreshTokenService is started and the view redraws, and the IM login
 * runs last. Taps made while logged out open the password login screen instead and finish the host
 * activity.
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
import com.dortatec.hb.common.utils.TimIMUtil;
import com.dortatec.hb.mode.bean.UserInfoBean;
import com.dortatec.hb.mode.event.RefreshUserInfoEvent;
import com.dortatec.hb.ui.activity.AboutActivity;
import com.dortatec.hb.ui.activity.AddressManageActivity;
import com.dortatec.hb.ui.activity.BaseInfoActivity;
import com.dortatec.hb.ui.activity.FeedbackActivity;
import com.dortatec.hb.ui.activity.ListActivity;
import com.dortatec.hb.ui.activity.MyBenefitsActivity;
import com.dortatec.hb.ui.activity.MyOrderActivity;
import com.dortatec.hb.ui.activity.MyTeamActivity;
import com.dortatec.hb.ui.activity.MyWalletActivity;
import com.dortatec.hb.ui.activity.PwdLoginActivity;
import com.dortatec.hb.ui.activity.ShopManageActivity;
import com.dortatec.hb.ui.activity.SystemMsgActivity;
import com.dortatec.hb.ui.activity.VipActivity;
import com.dortatec.hb.ui.activity.WebActivity;
import com.dortatec.hb.ui.service.RefreshTokenService;
import com.dortatec.hb.ui.vu.TabMineFgVu;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

public class TabMineFragment extends BasePresenterV4Fragment<TabMineFgVu> {

    @Override
    protected Class<TabMineFgVu> getVuClass() {
        return TabMineFgVu.class;
    }

    public static TabMineFragment newInstance() {
        return new TabMineFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
        // Registered here and unregistered in onDestroyVu, so refresh events reach the fragment
        // only while its view is bound.
        bus.register(this);
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        // Runs on each resume, so the profile is fetched again after returning from any screen
        // opened from this tab.
        getUserData();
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
        // The login check comes before the switch, so any tap, even one with no case below, sends
        // a logged-out user to login and finishes the host activity.
        if (!Helper.isLogin()) {
            getActivity().startActivity(new Intent(getActivity(), PwdLoginActivity.class));
            getActivity().finish();
            return;
        }
        switch (v.getId()) {
            case R.id.headImg:
            case R.id.infoLayout:
                startActivity(new Intent(getActivity(), BaseInfoActivity.class));
                break;
            case R.id.myWalletLayout:
                getActivity().startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.myTeamLayout:
                getActivity().startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.myBenefitsLayout:
                getActivity().startActivity(new Intent(getActivity(), MyBenefitsActivity.class));
                break;
            case R.id.baseCollegeLayout:
                gotoEnterpriseCollegeActivity();
                break;
            case R.id.shopManage:
                gotoShopManageActivity();
                break;
            // List screens get type 1, 2 or 3 from the praise, fans and focus layouts; order
            // screens get orderStatus 5 from scanAllOrder and 0 to 3 from the four stage layouts.
            case R.id.praiseLayout:
                gotoListActivity(1);
                break;
            case R.id.fansLayout:
                gotoListActivity(2);
                break;
            case R.id.focusLayout:
                gotoListActivity(3);
                break;
            case R.id.scanAllOrder:
                gotoMyOrderActivity(5);
                break;
            case R.id.waitPayLayout:
                gotoMyOrderActivity(0);
                break;
            case R.id.waitSendLayout:
                gotoMyOrderActivity(1);
                break;
            case R.id.waitReceiveLayout:
                gotoMyOrderActivity(2);
                break;
            case R.id.completedLayout:
                gotoMyOrderActivity(3);
                break;
            case R.id.myAddressLayout:
                getActivity().startActivity(new Intent(getActivity(), AddressManageActivity.class));
                break;
            case R.id.feedbackLayout:
                getActivity().startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.aboutUsLayout:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.msgLayout:
                getActivity().startActivity(new Intent(getActivity(), SystemMsgActivity.class));
                break;
            case R.id.helpCenterLayout:
                gotoHelpCenterActivity();
                break;
            default:
                break;
        }
    }

    private void gotoShopManageActivity() {
        if (getActivity() == null) {
            return;
        }
        // Users for whom Helper.isLiver() is true reach shop management; all others are sent to
        // the VIP screen.
        if (Helper.isLiver()) {
            getActivity().startActivity(new Intent(getActivity(), ShopManageActivity.class));
        } else {
            getActivity().startActivity(new Intent(getActivity(), VipActivity.class));
        }
    }

    private void gotoListActivity(int type) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ListActivity.class);
        intent.putExtra("type", type);
        getActivity().startActivity(intent);
    }

    private void gotoMyOrderActivity(int status) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("orderStatus", status);
        getActivity().startActivity(intent);
    }

    private void gotoEnterpriseCollegeActivity() {
        gotoWebActivity(Helper.getStr(R.string.base_college), "https://api.app-service.example/static/entCollege" +
                ".html");
    }

    private void gotoHelpCenterActivity() {
        gotoWebActivity(Helper.getStr(R.string.help_center), "https://api.app-service.example/static/helpCenter" +
                ".html");
    }

    /**
     * Opens WebActivity with the extras title, url and type; type is always 0 from here.
     */
    private void gotoWebActivity(String title, String url) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", 0);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }

    /**
     * Same flow as getUserData, but it calls NetHelper.getUserInfo.
     */
    private void getUserInfo() {
        if (!NetworkUtils.isConnected() && !Helper.isLogin()) {
            return;
        }
        NetHelper.getUserInfo().execute(new BeanCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            protected void onSuccess(UserInfoBean data, Response<UserInfoBean> response) {
                Helper.refreshUserInfo(data.getData());
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && vu !=
                        null) {
                    getActivity().startService(new Intent(getActivity(), RefreshTokenService.class));
                    vu.refreshUserInfo();
                }
                TimIMUtil.loginIM();
            }
        });
    }

    private void getUserData() {
        // Returns early only when the device is offline and the user is also logged out; either
        // condition on its own still lets the request go out.
        if (!NetworkUtils.isConnected() && !Helper.isLogin()) {
            return;
        }
        NetHelper.getUserData().execute(new BeanCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            protected void onSuccess(UserInfoBean data, Response<UserInfoBean> response) {
                // The stored user info is updated before the activity check, so it changes even if
                // the screen is gone. The token service and view refresh need a live host, while
                // the IM login runs in every case.
                Helper.refreshUserInfo(data.getData());
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && vu !=
                        null) {
                    getActivity().startService(new Intent(getActivity(), RefreshTokenService.class));
                    vu.refreshUserInfo();
                }
                TimIMUtil.loginIM();
            }
        });
    }

    @Subscribe
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // Any non-null event starts a fresh getUserData, as long as the view is bound.
        if (event == null || vu == null) {
            return;
        }
        getUserData();
    }

}
