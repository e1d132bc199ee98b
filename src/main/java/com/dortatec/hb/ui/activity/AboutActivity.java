/*
 * About screen bound to AboutVu through BasePresenterActivity. onClick sends each tapped layout to
 * rating, the upgrade check, the agreement pages, RealNameAuthActivity or logout, and resume and
 * pause report to MobclickAgent. Logout goes through a ConfirmDialog created on first use. Its
 * confirm callback calls Helper.logout, finishes all activities and opens PwdLoginActivity, and
 * the dialog is dismissed when the view is destroyed.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.listener.ConfirmListener;
import com.dortatec.hb.ui.dialog.ConfirmDialog;
import com.dortatec.hb.ui.vu.AboutVu;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BasePresenterActivity<AboutVu> implements ConfirmListener {

    /**
     * Null until the first logout tap, then reused; hideConfirmDialog checks it for null before
     * dismissing.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected Class<AboutVu> getVuClass() {
        return AboutVu.class;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
    }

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
        hideConfirmDialog();
    }

    @Override
    public void onClick(View v) {
        // Runs for every click before the switch, including ids that match no case.
        setEnable(v);
        switch (v.getId()) {
            case R.id.takeScoreLayout:
                markApp();//评分
                break;
            case R.id.checkVersionLayout:
                //检查更新
                Beta.checkUpgrade();
                break;
            case R.id.serviceProtocolLayout:
                gotoServiceProtocolActivity();//服务协议
                break;
            case R.id.privateProtocolLayout:
                gotoPrivateProtocolActivity();//隐私说明
                break;
            case R.id.certInfoLayout:
                // Starts RealNameAuthActivity with no extras.
                Intent intent = new Intent(this, RealNameAuthActivity.class);
                startActivity(intent);
                break;
            case R.id.logout:
                showConfirmDialog();
                break;
        }
    }

    @Override
    public void confirm(View v, boolean cancel) {
        // Only a confirm acts; with cancel true this method does nothing.
        if (!cancel) {//确认退出
        Helper.logout();
        // Order matters: logout first, then every activity is finished, then the login screen is
        // started from this context.
        BaseApp.getInstance().finishAllActivity();
        startActivity(new Intent(AboutActivity.this, PwdLoginActivity.class));
        }
    }

    private void markApp() {
        //应用市场打分
        if (Helper.hasAnyMarketInstalled()) {
            //如果安装了应用市场，进入应用市场
            Helper.markApp();
        } else {
            //直接跳转到应用宝界面
            gotoYYBMarket();
        }
    }

    /**
     * Used when Helper.hasAnyMarketInstalled is false. Opens a fixed web page through a VIEW
     * intent, so a browser or any app handling the address receives it.
     */
    private void gotoYYBMarket() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.dortatec.hb");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void gotoServiceProtocolActivity() {
        // Both agreement pages go through gotoWebActivity and differ only in the title resource
        // and the page address.
        gotoWebActivity(Helper.getStr(R.string.service_protocol),"https://api.app-server.example/static/serviceAgreement.html");
    }

    private void gotoPrivateProtocolActivity() {
        gotoWebActivity(Helper.getStr(R.string.private_protocol),"https://api.app-server.example/static/privacyAgreement.html");
    }

    private void gotoWebActivity(String title,String url) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title",title);
        // WebActivity receives type 0 together with the title and url; how type is used is decided
        // there.
        intent.putExtra("type",0);
        intent.putExtra("url",url);
        getActivity().startActivity(intent);
    }

    //退出登录
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setConfirmListener(this);
        }
        // The isShowing guard stops a second show when the button is tapped twice quickly.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
        // Set on every call after show, so the message text is refreshed even if the dialog was
        // already visible.
        confirmDialog.setConfirmMsg(Helper.getStr(R.string.logout_desc));
    }

    private void hideConfirmDialog() {
        // Called from onDestroyVu so the dialog never outlives the screen's view.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }
}
