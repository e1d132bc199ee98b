/*
 * Drives a password-reset screen: it requests an SMS verification code for the phone number in the
 * vu, then locks the code button behind a 60-second countdown, and finally submits the phone, code
 * and new password. The flags canGetSmCode and timer work together to block repeat code requests.
 * countDown sets them when the server accepts a code request, the timer's onFinish clears them,
 * and onDestroyVu cancels the timer so no ticks reach a gone screen. Both requests show a loading
 * dialog that their callbacks' onFinish hides. A successful reset closes this screen and opens
 * PwdLoginActivity.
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
import com.dortatec.hb.ui.vu.ForgetPwdVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BasePresenterActivity<ForgetPwdVu> {

    // 能否获取验证码（是否正在获取）
    private boolean canGetSmCode = true;
    //计时器
    private CountDownTimer timer;

    @Override
    protected Class<ForgetPwdVu> getVuClass() {
        return ForgetPwdVu.class;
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
        cancelCountDown();
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.getVerifyCode:
                getVerifyCode();
                break;
            case R.id.modify:
                modifyPwd();
                break;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // Returns early while a countdown runs, so only one timer exists at a time; a new timer
        // can start only after cancelCountDown nulls the field.
        if (timer != null) return;
        // From here until the countdown ends, getVerifyCode returns at its first check.
        canGetSmCode = false;
        // Runs 60000 ms in total and ticks every 1000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the screen is closing, so the vu is only touched while
                // the activity is alive. The remaining milliseconds are cut to whole seconds, e.g.
                // 59400 / 1000 = 59.
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    vu.setCountDown((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    vu.setGetVerifyCodeText(getString(R.string.get_verify_code));
                    // Nulling the timer lets a later successful request start a new countdown;
                    // otherwise the early return in countDown would block every later one.
                    cancelCountDown();
                    canGetSmCode = true;
                }
            }
        };
        timer.start();
    }

    /**
     * Does nothing when no timer exists, so both the countdown's onFinish and onDestroyVu can call
     * it.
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
        // The checks run in order: countdown running, phone rejected by the vu, no network. Each
        // returns without sending a request. The flag only turns false inside countDown, after a
        // successful reply.
        if (!canGetSmCode) return;
        if (!vu.checkPhoneValid()) return;
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.getVerifyCode(vu.getPhone()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                if (!isFinishing() && !isDestroyed() && vu != null) {
                    // The countdown starts only on success; on error the button stays usable and
                    // canGetSmCode stays true.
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
                // onFinish runs after success or error, so the dialog shown before the request is
                // hidden on both paths.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        // Does not depend on the countdown state; only the vu's input check and the network check
        // gate the request.
        if (!vu.checkInputValid()) return;
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.modifyPwd(vu.getPhone(), vu.getVerifyCode(), vu.getPwd())
                .execute(new BeanCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                        if (!isFinishing() && !isDestroyed()) {
                            showToast(R.string.modify_pwd_suc);
                            // This screen is finished first, then the login screen is started from
                            // it, so back from login does not return here.
                            finish();
                            startActivity(new Intent(ForgetPwdActivity.this, PwdLoginActivity.class));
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

}
