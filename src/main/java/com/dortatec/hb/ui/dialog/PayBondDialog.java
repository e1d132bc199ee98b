/*
 * Lets the user pick a payment method for the shown price and hands that choice to the caller.
 * Tapping one of the three option rows checks only its radio button and sets payType to weixin,
 * alipay or yue. gotoPay passes payType to the OnPayListener and closes the dialog. Before
 * showing, the balance text is filled from Helper.getBalance. setPayPrice fills the amount once
 * the views are bound.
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

public class PayBondDialog extends BaseDialog<PayBondDialog> {

    private Context context;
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
    RadioButton selectBalance;
    @BindView(R.id.balancePayLayout)
    RelativeLayout balancePayLayout;
    @BindView(R.id.gotoPay)
    TextView gotoPay;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Without a listener, gotoPay does nothing and the dialog stays open.
     */
    private OnPayListener listener;
    /**
     * The default weixin is what gets sent if gotoPay is tapped before any row.
     */
    private String payType="weixin";//微信支付weixin，支付宝支付alipay。余额支付yue

    public void setOnPayListener(OnPayListener listener){
        this.listener=listener;
    }

    /**
     * Ignored before onCreateView has bound the views (price still null) or when the text is
     * empty, so call it after the dialog is created.
     */
    public void setPayPrice(String price){
        if (this.price==null)
            return;
        if (TextUtils.isEmpty(price))
            return;
        this.price.setText(price);
    }
    public PayBondDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View onCreateView() {
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dialog_pay_bond, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // The R.string.price text is used as a format string, with the balance as its argument.
        balance.setText(String.format(Helper.getStr(R.string.price),Helper.getBalance()));
    }

    @OnClick({R.id.weChatPayLayout,R.id.aliPayLayout,R.id.balancePayLayout,R.id.gotoPay,R.id.close})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.weChatPayLayout:
                // The radio buttons are set by hand in each row case: one is checked and two are
                // cleared, keeping exactly one selected and in step with payType.
                selectWeChatPay.setChecked(true);
                selectAliPay.setChecked(false);
                selectBalance.setChecked(false);
                payType="weixin";
                break;
            case R.id.aliPayLayout:
                selectWeChatPay.setChecked(false);
                selectAliPay.setChecked(true);
                selectBalance.setChecked(false);
                payType="alipay";
                break;
            case R.id.balancePayLayout:
                selectWeChatPay.setChecked(false);
                selectAliPay.setChecked(false);
                selectBalance.setChecked(true);
                payType="yue";
                break;
            case R.id.gotoPay:
                if (listener!=null){
                    // dismiss runs only after the listener returns, and only when a listener is
                    // set.
                    listener.pay(payType);
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    public interface OnPayListener{
        void pay(String payType);
    }
}
