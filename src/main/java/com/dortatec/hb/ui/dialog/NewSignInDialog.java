/*
 * Shows a prompt whose only action, signNow, sends a sign-in request. signIn checks connectivity,
 * shows the loading dialog of the HomeActivity found by unwrapping the dialog's context, and sends
 * the request. On success it calls Helper.signInSuc, closes this prompt and opens a
 * SignInSucDialog; on error it shows the server message. onFinish hides the loading dialog after
 * either outcome.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.ui.activity.HomeActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

/**
 * 新签到类型的提示框
 */
public class NewSignInDialog extends BaseDialog<NewSignInDialog> {

    @BindView(R.id.signNow)
    TextView signNow;
    /**
     * Used to inflate the layout, to build the follow-up SignInSucDialog and to find the host
     * HomeActivity.
     */
    private Context context;

    public NewSignInDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_new_sign_in, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.signNow})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.signNow:
                signIn();
                break;
        }
    }

    /*
     *show the sign-in success dialog
     */
    private void showSignInSucDialog() {
        // Built with this dialog's context, so it opens over the same host.
        new SignInSucDialog(context).show();
    }

    /**
     * 辅助方法：传入Context，会递归判断直到找到为止，否则返回null
     * @param context
     * @return
     */
    private Activity scanForActivity(Context context) {
        // Recurses through getBaseContext until an Activity appears. A ContextWrapper around
        // HomeActivity yields it after one step, and a chain ending without an Activity gives
        // null.
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }
    /*
     *Sign in
     */
    private void signIn() {
        // Without a network, no request is sent and no loading dialog is shown.
        if(!NetworkUtils.isConnected()){
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        ((HomeActivity)scanForActivity(context)).showLoadingDialog();
        NetHelper.signIn().execute(new BeanCallback<BaseBean>(BaseBean.class) {

            @Override
            protected void onSuccess(BaseBean data, Response<BaseBean> response) {
                // If context is null, the sign-in state update, dismiss and the success dialog are
                // all skipped.
                if (context==null)
                    return;
                Helper.signInSuc();
                // This prompt is dismissed before the success dialog is created and shown.
                dismiss();
                showSignInSucDialog();
            }

            @Override
            protected void onError(BaseBean data, Response<BaseBean> response) {
                super.onError(data, response);
                // Shows the message carried by the failed response after the base class handling.
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                // After the base handling, the HomeActivity loading dialog shown in signIn is
                // hidden, after success and error alike.
                super.onFinish();
                ((HomeActivity)scanForActivity(context)).hideLoadingDialog();
            }
        });
    }
}
