/*
 * Runs the SMS-code login screen. Requesting a code checks the phone number through the vu and
 * sends it to the server. On success it starts a 60-second countdown during which further requests
 * are refused, and the timer is cancelled when the vu is destroyed. Login sends the phone and
 * code, stores the returned token with Helper.setTokenInfo, and replaces this screen with
 * HomeActivity. Other clicks open registration, password login or the service agreement page.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.TokenBean;
import com.dortatec.hb.ui.vu.PhoneLoginVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机验证码登录
 */
public class PhoneLoginActivity extends BasePresenterActivity<PhoneLoginVu> {

    /**
     * Non-null only while a countdown runs. countDown uses this to avoid starting a second timer.
     */
    private CountDownTimer timer;//获取验证码倒计时
    /**
     * Cleared when a countdown starts and set again only in the timer's onFinish. Cancelling
     * through onDestroyVu does not reset it.
     */
    private boolean canGetSmCode = true;//是否可以发送验证码

    @Override
    protected Class<PhoneLoginVu> getVuClass() {
        return PhoneLoginVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        BarUtils.setStatusBarLightMode(this, true);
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
        // Stops the countdown so its callbacks no longer fire after the screen is gone.
        cancelCountDown();
    }

    @Override
    protected android.app.Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        setEnable(view);
        switch (view.getId()) {
            case R.id.register://没有账号，去注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.pwdLogin://密码登录
                startActivity(new Intent(this, PwdLoginActivity.class));
                break;
            case R.id.getVerifyCode://获取验证码
                getVerifyCode();
                break;
            case R.id.login://登录
                login();
                break;
            case R.id.softwareServiceProtocol:
                gotoWebActivity();
                break;
        }
    }

    /**
     * 跳转 软件服务协议
     */
    private void gotoWebActivity() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", "url");
        intent.putExtra("title", Helper.getStr(R.string.service_protocol));
        intent.putExtra("url", "https://api.service.example/static/serviceAgreement.html");
        startActivity(intent);
    }

    /**
     * 开启倒计时
     */
    private void countDown() {
        if (timer != null) {
            return;
        }
        canGetSmCode = false;
        // Runs for 60 * 1000 ms with 1000 ms steps. onTick hands the vu whole seconds left, so
        // 59500 ms remaining shows as 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    vu.setCountDown((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                // If the screen is already finishing, this block is skipped, so the timer
                // reference and the flag are left as they are.
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    vu.setGetVerifyCodeText(getString(R.string.get_verify_code));
                    // The timer reference is dropped here, so the next countDown call passes its
                    // null check and creates a new timer.
                    cancelCountDown();
                    canGetSmCode = true;
                }
            }
        };
        timer.start();
    }

    /**
     * 取消定时器
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        if (!canGetSmCode) {//倒计时内不可重复获取
            return;
        }
        // An invalid number ends the request before the network check or any loading dialog.
        if (!vu.checkPhoneValid()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getVerifyCode(vu.getPhone()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves code requests allowed at once.
                    countDown();
                }
            }

            @Override
            protected void onError(BaseBean baseBean, Response<BaseBean> response) {
                super.onError(baseBean, response);
                showToast(NetHelper.getMsg(baseBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 登录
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
        NetHelper.phoneLogin(vu.getPhone(), vu.getVerifyCode()).execute(new BeanCallback<TokenBean>(TokenBean.class) {
            @Override
            protected void onSuccess(TokenBean tokenBean, Response<TokenBean> response) {
                // Token data must be present. A success with null data only closes the loading
                // dialog and leaves the user on this screen.
                if (!isFinishing() && !isDestroyed() && tokenBean.getData() != null) {
                    Helper.setTokenInfo(tokenBean.getData());
                    // The login screen finishes, so going back from HomeActivity does not return
                    // to it.
                    finish();
                    startActivity(new Intent(PhoneLoginActivity.this, HomeActivity.class));
                }
            }

            @Override
            protected void onError(TokenBean tokenBean, Response<TokenBean> response) {
                super.onError(tokenBean, response);
                showToast(NetHelper.getMsg(tokenBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }
}
