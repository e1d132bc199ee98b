/*
 * Sends user feedback and shows the customer service phone. On bind, it fetches the phone number
 * in the background, stores it through Helper and shows it in the vu. The commit button validates
 * the form, sends the vu's FeedbackParam behind a loading dialog, and finishes the screen on
 * success.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.StringBean;
import com.dortatec.hb.ui.vu.FeedbackVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BasePresenterActivity<FeedbackVu> {

    @Override
    protected Class<FeedbackVu> getVuClass() {
        return FeedbackVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        // Starts the phone lookup as soon as the view is bound, so the number can be showing by
        // the time the user reads the form.
        getCustomerServicePhone();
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
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()){
            case R.id.commitFeedback:
                feedback();
                break;
        }
    }

    private void getCustomerServicePhone(){
        if (!NetworkUtils.isConnected()){
            // When offline it returns without a toast, since the lookup is a background extra; no
            // loading dialog was shown, so none needs hiding.
            return;
        }
        NetHelper.getCustomerServicePhone()
                .execute(new BeanCallback<StringBean>(StringBean.class) {
                    @Override
                    protected void onSuccess(StringBean bean, Response<StringBean> response) {
                        // Stored through Helper before the vu check, so the number is kept even if
                        // the screen has already gone away.
                        Helper.setCustomerServicePhone(bean.getData());
                        if (vu != null){
                            vu.setCustomerServicePhone(bean.getData());
                        }
                    }
                });
    }

    private void feedback(){
        // Validation is left to the vu, and nothing is sent while its input is invalid.
        if (!vu.checkInput()){
            return;
        }
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.feedback(vu.getFeedbackParam())
                .execute(new BeanCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                        if (isFinishing() || isDestroyed() || vu == null){
                            return;
                        }
                        // The toast goes through Helper rather than the activity, and the screen
                        // closes right after it.
                        Helper.showToast(R.string.feedback_suc);
                        finish();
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
}
