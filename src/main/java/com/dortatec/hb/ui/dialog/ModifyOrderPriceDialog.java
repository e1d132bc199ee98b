/*
 * Shows a popup where the user types a new price for one order and submits it to the server. The
 * caller sets the order id with setOrderId before confirm is tapped. modifyOrderPrice then checks
 * the id, the parsed price and the network, shows the host activity's loading dialog and sends the
 * request. On success it posts a SearchOrderEvent with an empty string and closes. The host
 * activity is found by unwrapping the dialog's context, and onFinish hides the same loading dialog
 * after success or error.
 */
package com.dortatec.hb.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.event.SearchOrderEvent;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class ModifyOrderPriceDialog extends BaseDialog<ModifyOrderPriceDialog> {

    /**
     * Used to inflate the layout and to find the host activity; onSuccess also returns early if it
     * is null.
     */
    private Context context;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Null until setOrderId is called, and modifyOrderPrice does nothing while it is null or
     * empty.
     */
    private String orderId;

    public ModifyOrderPriceDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_modify_order_price, null);
        // Fills the @BindView fields and wires onClick to confirm and close; the fields stay null
        // until this runs.
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.confirm,R.id.close})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.confirm:
                modifyOrderPrice();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    public void setOrderId(String orderId) {
        this.orderId=orderId;
    }

    /**
     * Returns 0 for empty or unparseable text, so 0 means "no usable price". For example, "12.5"
     * gives 12.5, while "abc" logs the error and gives 0. A negative entry such as "-3" comes back
     * as -3 and is rejected later by the <= 0 check.
     */
    public double getPrice(){
        if (TextUtils.isEmpty(price.getText())){
            return 0;
        }else {
            try {
                return Double.parseDouble(price.getText().toString());
            }catch (Exception e){
                LogUtils.e("获取价格异常："+e.getMessage());
                return 0;
            }

        }
    }

    /**
     * 辅助方法：传入Context，会递归判断直到找到为止，否则返回null
     * @param context
     * @return
     */
    private Activity scanForActivity(Context context) {
        // Recurses through getBaseContext until an Activity appears. A ContextWrapper around an
        // Activity yields that Activity after one step, and a chain that ends in a non-wrapper
        // context without an Activity gives null.
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity)context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }
    /*
     *Modify the price of the order
     */
    private void modifyOrderPrice(){
        // The checks run in order: order id, then a price above zero, then connectivity. Each
        // failure returns before the loading dialog is shown or any request is sent.
        if (TextUtils.isEmpty(orderId))
            return;
        if (getPrice()<=0){
            Helper.showToast(R.string.hint_input_price);
            return;
        }
        if (!NetworkUtils.isConnected()){
            Helper.showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        // Any host that is not a BasePresenterFgAppCompatActivity is cast to BasePresenterActivity
        // to show its loading dialog.
        if (scanForActivity(context)
                instanceof BasePresenterFgAppCompatActivity){
            ((BasePresenterFgAppCompatActivity)scanForActivity(context)).showLoadingDialog();
        }else {
            ((BasePresenterActivity)scanForActivity(context)).showLoadingDialog();
        }
        // getPrice is read again here, so the text in the field at this moment is what gets sent.
        NetHelper.modifyOrderPrice(orderId,getPrice()).execute(new BeanCallback<BaseBean>(BaseBean.class) {
            @Override
            protected void onSuccess(BaseBean data, Response<BaseBean> response) {
                // If context or confirm is null, the toast, the event and dismiss are all skipped.
                if (context==null||confirm==null)
                    return;
                Helper.showToast(R.string.modify_suc);
                // Subscribers to SearchOrderEvent are told, with an empty string, before this
                // dialog closes.
                EventBus.getDefault().post(new SearchOrderEvent(""));
                dismiss();
            }

            @Override
            protected void onError(BaseBean data, Response<BaseBean> response) {
                super.onError(data, response);
                // The message carried in data is shown after the base class has handled the error.
                Helper.showToast(NetHelper.getMsg(data));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the loading dialog shown
                // before the request is hidden either way. It uses the same host lookup as when it
                // was shown.
                if (scanForActivity(context)
                        instanceof BasePresenterFgAppCompatActivity){
                    ((BasePresenterFgAppCompatActivity)scanForActivity(context)).hideLoadingDialog();
                }else {
                    ((BasePresenterActivity)scanForActivity(context)).hideLoadingDialog();
                }
            }
        });
    }

}
