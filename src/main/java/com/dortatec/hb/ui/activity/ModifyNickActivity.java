/*
 * Lets the user change their nickname: the confirm button validates the input in the view, checks
 * connectivity and sends the new nick, and a successful reply updates the cached user info and
 * closes the screen.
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
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.vu.ModifyNickVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class ModifyNickActivity extends BasePresenterActivity<ModifyNickVu> {
    @Override
    protected Class<ModifyNickVu> getVuClass() {
        return ModifyNickVu.class;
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
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {
            case R.id.confirm:
                modifyNick();
                break;
        }
    }

    /**
     * The view validates the input before any network check, so an invalid nick never triggers a
     * request.
     */
    private void modifyNick() {
        if (!vu.checkInput()) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        NetHelper.editUserNick(vu.getNick()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean baseBean, Response<BaseBean> response) {
                // A reply that reaches onSuccess can still carry a failure flag; then the server
                // message is shown and the screen stays open.
                if (baseBean != null && baseBean.suc() && vu != null) {
                    UserInfo info = Helper.getUserInfo();
                    if (info != null) {
                        // The nick is read from the view again here, so the cache gets whatever
                        // the field holds when the reply arrives; with no cached user info only
                        // the toast and finish happen.
                        info.setNickname(vu.getNick());
                        Helper.refreshUserInfo(info);
                    }
                    showToast(Helper.getStr(R.string.modify_nick_suc));
                    finish();
                } else {
                    showToast(NetHelper.getMsg(baseBean));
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
                // Runs after both success and error, so the loading dialog shown before the
                // request is always hidden.
                hideLoadingDialog();

            }
        });
    }
}
