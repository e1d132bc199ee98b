/*
 * Signs a user in with phone number and password, and sends the other taps on the screen to
 * phone-code login, password reset or registration. A login tap must pass the local input checks
 * and then a connectivity check before a loading dialog is shown and NetHelper.pwdLogin is
 * executed. A reply carrying token data is stored through Helper.setTokenInfo, after which this
 * screen finishes and HomeActivity starts. An error reply is toasted with the text from
 * NetHelper.getMsg. The dialog is hidden from onFinish, not from either branch.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.TokenBean;
import com.dortatec.hb.ui.vu.PwdLoginVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class PwdLoginActivity extends BasePresenterActivity<PwdLoginVu> {

    @Override
    protected Class<PwdLoginVu> getVuClass() {
        return PwdLoginVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when this existing instance gets a new Intent. The phone saved through
        // Helper.setPhone is written back into the form; RegisterActivity saves it after sign-up.
        vu.setPhone(Helper.getPhone());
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
    }

    @Override
    public void onClick(View v) {
        // setEnable(v) runs for every tapped view before the switch, including ids that match no
        // case.
        setEnable(v);
        switch (v.getId()) {
            case R.id.phoneLogin:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.forgetPwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login:
                login();
                break;
            default:break;
        }
    }

    /**
     * 密码登录
     */
    private void login() {
        if (!vu.checkInputValid()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.pwdLogin(vu.getPhone(), vu.getPwd()).execute(new BeanCallback<TokenBean>(TokenBean.class) {
            @Override
            protected void onSuccess(TokenBean bean, Response<TokenBean> response) {
                // A reply may land after the user has left, so a finishing or destroyed activity
                // is not touched. A reply with null data is dropped without a toast.
                if (isFinishing() || isDestroyed() || bean.getData() == null) {
                    return;
                }

                Helper.setTokenInfo(bean.getData());
                // Calling finish() before startActivity keeps this login screen from staying
                // behind HomeActivity.
                finish();
                startActivity(new Intent(PwdLoginActivity.this, HomeActivity.class));
            }

            @Override
            protected void onError(TokenBean bean, Response<TokenBean> response) {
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

    @Override
    protected Activity getActivity() {
        return this;
    }

}
