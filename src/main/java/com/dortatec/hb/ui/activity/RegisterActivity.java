/*
 * Creates an account from phone number, SMS code and password, and guards the code request with a
 * 60-second resend lock. getVerifyCode checks the phone and the network, then starts countDown
 * once the server accepts the request. canGetSmCode and the timer field together block new code
 * requests until the countdown finishes. register checks all inputs and sends them through
 * NetHelper.register. On a reply with data it saves the phone with Helper.setPhone and opens
 * PwdLoginActivity for the user to sign in. The timer is cancelled in onDestroyVu so it does not
 * keep running after the screen is torn down.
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
import com.dortatec.hb.ui.vu.RegisterVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BasePresenterActivity<RegisterVu> {

    /**
     * Set by countDown and cleared by cancelCountDown. While it is non-null, countDown will not
     * start a second timer.
     */
    private CountDownTimer timer;
    /**
     * False from the start of a countdown until its onFinish, which makes getVerifyCode return at
     * once.
     */
    private boolean canGetSmCode = true;

    @Override
    protected Class<RegisterVu> getVuClass() {
        return RegisterVu.class;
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
        // Stops a running countdown so its tick and finish callbacks stop firing once the view is
        // gone.
        cancelCountDown();
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.login:
                startActivity(new Intent(this, PwdLoginActivity.class));
                break;
            case R.id.register:
                register();
                break;
            case R.id.softwareServiceProtocol:
                gotoWebActivity();
                break;
            case R.id.getVerifyCode:
                getVerifyCode();
                break;
            default:break;
        }
    }

    /**
     * 到服务协议
     */
    private void gotoWebActivity() {
        Intent intent = new Intent(this, WebActivity.class);
        // WebActivity receives the page under the extra keys type, title and url.
        intent.putExtra("type", "url");
        intent.putExtra("title", Helper.getStr(R.string.service_protocol));
        intent.putExtra("url", "https://api.app.example/static/serviceAgreement.html");
        startActivity(intent);
    }

    /**
     * 倒计时
     */
    private void countDown() {
        if (timer != null) {
            return;
        }

        // The lock is set before the timer starts, so a tap before the first tick is already
        // refused.
        canGetSmCode = false;

        // 倒计时60s
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                vu.setCountDown((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                // The button text is restored first, then the timer is released, then the lock is
                // lifted. After that the next tap can start a fresh countdown.
                vu.setGetVerifyCodeText(getString(R.string.get_verify_code));
                cancelCountDown();
                canGetSmCode = true;
            }
        };
        timer.start();
    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        // Requests made while a countdown runs are ignored, so the server is not asked again
        // before the 60 seconds pass.
        if (!canGetSmCode) {
            return;
        }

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
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                if (isFinishing() || isDestroyed() || vu == null) {
                    return;
                }
                // The countdown starts only after the server accepts the request. A failed request
                // leaves the lock open for an immediate retry.
                countDown();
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
     * 注册登录
     */
    private void register() {
        if (!vu.checkInputValid()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }

        showLoadingDialog();
        NetHelper.register(vu.getPhone(), vu.getVerifyCode(), vu.getPwd()).execute(new BeanCallback<TokenBean>(TokenBean.class) {
            @Override
            protected void onSuccess(TokenBean bean, Response<TokenBean> response) {
                if (isFinishing() || isDestroyed() || bean.getData() == null) {
                    return;
                }

                // vu.getPhone() is read again when the reply arrives. PwdLoginActivity reads the
                // stored value back with Helper.getPhone in onNewIntent.
                Helper.setPhone(vu.getPhone());
                showToast(R.string.register_suc_and_login);
                startActivity(new Intent(RegisterActivity.this, PwdLoginActivity.class));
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
