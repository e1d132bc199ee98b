/*
 * Dialog that shows the user's total sign-in days, binds seven day cells, and sends the sign-in
 * request when signNow is tapped. signIn checks connectivity, shows the host activity's loading
 * dialog and calls NetHelper.signIn. On success it runs Helper.signInSuc, dismisses itself and
 * opens SignInSucDialog; errors show the server message, and onFinish hides the loading dialog.
 * The close button only dismisses, and a failed sign-in leaves the dialog open for another try.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.dortatec.hb.ui.view.SignItemView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

/**
 * @Description 签到dialog
 */
public class SignInDialog extends BaseDialog<SignInDialog> {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.signDays)
    TextView signDays;
    @BindView(R.id.day_1)
    SignItemView day1;
    @BindView(R.id.day_2)
    SignItemView day2;
    @BindView(R.id.day_3)
    SignItemView day3;
    @BindView(R.id.day_4)
    SignItemView day4;
    @BindView(R.id.day_5)
    SignItemView day5;
    @BindView(R.id.day_6)
    SignItemView day6;
    @BindView(R.id.day_7)
    SignItemView day7;
    @BindView(R.id.signNow)
    TextView signNow;

    private Context context;

    public SignInDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View view = View.inflate(context, R.layout.dialog_sign_in, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.close, R.id.signNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.signNow:
                signIn();
                break;
        }
    }

    /**
     * The total_sign_days string is formatted with days and then parsed as HTML, so the string may
     * carry markup. signDays must already be bound, so call this after onCreateView.
     */
    public void setSignDays(int days) {
        signDays.setText(Html.fromHtml(String.format(Helper.getStr(R.string.total_sign_days), days)));
    }

    private void showSignInSucDialog() {
        new SignInSucDialog(context).show();
    }

    /**
     * Follows getBaseContext through nested ContextWrapper instances until an Activity appears, or
     * returns null.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private void signIn() {
        if (!NetworkUtils.isConnected()) {
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        ((HomeActivity) scanForActivity(context)).showLoadingDialog();
        NetHelper.signIn().execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                // Returns without recording success or switching dialogs once signDays has been
                // cleared by unbind.
                if (context == null || signDays == null) return;
                Helper.signInSuc();
                dismiss();
                showSignInSucDialog();
            }

            @Override
            protected void onError(BaseBean bean, Response<BaseBean> response) {
                super.onError(bean, response);
                Helper.showToast(NetHelper.getMsg(bean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((HomeActivity) scanForActivity(context)).hideLoadingDialog();
            }
        });
    }

}
