/*
 * Payment dialog that shows an info text, a price and the user's balance. It lets the user pick
 * WeChat or Alipay, toggle paying with the balance, and reports the choice through OnPayListener.
 * ButterKnife binds the views in onCreateView, so setInfo and setPayPrice do nothing before the
 * dialog's view exists. The pay button passes payType and the balance switch state to the listener
 * and the dialog then closes; the close icon only closes it.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseDialog;
import com.suke.widget.SwitchButton;

public class BuyVipDialog extends BaseDialog<BuyVipDialog> {

    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.selectWeChatPay)
    RadioButton selectWeChatPay;
    @BindView(R.id.weChatPayLayout)
    RelativeLayout weChatPayLayout;
    @BindView(R.id.ali_pay_str)
    TextView aliPayStr;
    @BindView(R.id.selectAliPay)
    RadioButton selectAliPay;
    @BindView(R.id.aliPayLayout)
    RelativeLayout aliPayLayout;
    @BindView(R.id.use_balance_str)
    TextView useBalanceStr;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.selectBalance)
    SwitchButton selectBalance;
    @BindView(R.id.balancePayLayout)
    RelativeLayout balancePayLayout;
    @BindView(R.id.gotoPay)
    TextView gotoPay;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Payment channel passed to the listener, either "weixin" or "alipay"; it changes only when
     * the user taps the matching row.
     */
    private String payType = "weixin";
    private OnPayListener listener;
    /**
     * Kept for inflating the layout in onCreateView.
     */
    private Context context;

    public BuyVipDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnPayListener(OnPayListener onPayListener){
        this.listener = onPayListener;
    }

    public void setInfo(String basicInfo){
        if (info != null){
            info.setText(basicInfo);
        }
    }

    public void setPayPrice(double payPrice){
        // Formats the amount with the price string resource, then goes through the String overload
        // and its checks.
        setPayPrice(String.format(Helper.getStr(R.string.price),payPrice));
    }

    public void setPayPrice(String payPrice){
        // An empty string is ignored, leaving the previous price in place.
        if (price != null && !TextUtils.isEmpty(payPrice)){
            price.setText(payPrice);
        }
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_buy_vip, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The balance text is refreshed from Helper.getBalance each time the dialog is about to
        // show.
        balance.setText(String.format(Helper.getStr(R.string.price), Helper.getBalance()));
    }

    @OnClick({R.id.weChatPayLayout, R.id.aliPayLayout, R.id.gotoPay,R.id.close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.weChatPayLayout:
                // Both radio buttons are set by hand so that exactly one channel is checked and
                // payType matches it.
                selectWeChatPay.setChecked(true);
                selectAliPay.setChecked(false);
                payType = "weixin";
                break;
            case R.id.aliPayLayout:
                selectWeChatPay.setChecked(false);
                selectAliPay.setChecked(true);
                payType = "alipay";
                break;
            case R.id.gotoPay:
                // Without a listener nothing is paid, but the dialog still closes through the
                // close case.
                if (listener != null){
                    listener.pay(payType,selectBalance.isChecked());
                    dismiss();
                }
                // falls through: the dialog is always closed
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnPayListener{
        void pay(String payType,boolean useBalance);
    }

}
