/*
 * Confirmation dialog for ending a live broadcast: cancel just closes it, and confirm calls
 * NetHelper.finishLive. While that request runs, the host activity's loading dialog is shown; the
 * activity is found by unwrapping the dialog's context. On success the returned FinishLiveData is
 * kept and the listener's closeLive is called. This dialog then closes and a LiveFinishDialog
 * opens with that data. On error the server message is shown as a toast.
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
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.FinishLiveBean;
import com.dortatec.hb.mode.bean.FinishLiveData;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

public class CloseLiveDialog extends BaseDialog<CloseLiveDialog> {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;

    private Context context;
    private OnCloseLiveListener listener;
    /**
     * Result of the last successful finish request, passed on to LiveFinishDialog.
     */
    private FinishLiveData finishLiveData;

    public CloseLiveDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(context, R.layout.dialog_close_live,null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.cancel,R.id.confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                finishLive();
                break;
            default:
                break;
        }
    }

    public void setOnCloseLiveListener(OnCloseLiveListener listener){
        this.listener = listener;
    }

    public interface OnCloseLiveListener{
        void closeLive();
    }

    /**
     * Context转化为Activity
     */
    private Activity scanForActivity(Context context) {
        // Walks the ContextWrapper chain. For a ContextThemeWrapper around an Activity, the first
        // call recurses once and returns that Activity; a chain that ends in a non-Activity base
        // yields null.
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    private void showLiveFinishDialog(FinishLiveData finishLiveData){
        new LiveFinishDialog(context,finishLiveData).show();
    }

    private void finishLive(){
        // When offline no request is made and the dialog stays open.
        if (!NetworkUtils.isConnected()){
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        ((BasePresenterActivity)scanForActivity(context)).showLoadingDialog();
        // The context given to the constructor must unwrap to a BasePresenterActivity, because the
        // loading-dialog calls before this request and in onFinish cast it to that type.
        NetHelper.finishLive().execute(new BeanCallback<FinishLiveBean>(FinishLiveBean.class) {
            @Override
            protected void onSuccess(FinishLiveBean data, Response<FinishLiveBean> response) {
                finishLiveData = data.getData();
                // The listener runs before this dialog closes and before the summary dialog opens.
                if (listener != null){
                    listener.closeLive();
                }
                dismiss();
                // LiveFinishDialog is built on the same context as this dialog.
                showLiveFinishDialog(finishLiveData);
            }

            @Override
            protected void onError(FinishLiveBean data, Response<FinishLiveBean> response) {
                super.onError(data, response);
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BasePresenterActivity)scanForActivity(context)).hideLoadingDialog();
            }
        });

    }
}
