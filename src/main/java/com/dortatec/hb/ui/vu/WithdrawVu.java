/*
 * Drives the withdrawal form: it shows the withdrawable balance and the fee rate, reads the
 * amount, account and name the user enters, and checks them. inflateLayout inflates and binds the
 * views, then initWidget stores a snapshot of the balance in canWithdrawMoney, which both the
 * withdraw-all button and the balance check read. Clicks on the agreement box, the protocol link
 * and the confirm button go to the caller's listener, which can call checkInputValid and the
 * getters.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class WithdrawVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.withdrawType)
    TextView withdrawType;
    @BindView(R.id.rmbFlag)
    TextView rmbFlag;
    @BindView(R.id.withdrawMoney)
    EditText withdrawMoney;
    @BindView(R.id.withdrawAll)
    TextView withdrawAll;
    @BindView(R.id.enableWithdrawMoney)
    TextView enableWithdrawMoney;
    @BindView(R.id.aliAccount)
    EditText aliAccount;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.agreeProtocol)
    CheckBox agreeProtocol;
    @BindView(R.id.userWithdrawProtocol)
    TextView userWithdrawProtocol;
    @BindView(R.id.confirmWithdraw)
    TextView confirmWithdraw;
    @BindView(R.id.withdrawFeeRate)
    TextView withdrawFeeRate;

    /**
     * The balance is read once in initWidget and is not refreshed afterwards.
     */
    private double canWithdrawMoney = 0;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_withdraw, parent, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        withdrawAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount field with the whole balance in Double.toString form, so 12.5
                // becomes "12.5" and 100 becomes "100.0".
                withdrawMoney.setText(String.format("%s", canWithdrawMoney));
            }
        });
        agreeProtocol.setOnClickListener(onClickListener);
        userWithdrawProtocol.setOnClickListener(onClickListener);
        confirmWithdraw.setOnClickListener(onClickListener);
    }

    private void initWidget() {
        UserInfo userInfo = Helper.getUserInfo();
        // With no user info the balance is 0, so checkInputValid rejects every positive amount as
        // larger than what is available.
        canWithdrawMoney = userInfo == null ? 0 : userInfo.getNowMoney();
        enableWithdrawMoney.setText(String.format(Helper.getStr(R.string.enable_withdraw_money_data),
                canWithdrawMoney));
        setWithdrawFeeRate(Helper.getWithdrawFeeRate());
    }

    /**
     * Empty or non-numeric text such as "abc" or "1.2.3" yields 0, so it fails the first check in
     * checkInputValid.
     */
    public double getWithdrawMoney() {
        if (TextUtils.isEmpty(withdrawMoney.getText())) {
            return 0;
        } else {
            try {
                return Double.parseDouble(withdrawMoney.getText().toString());
            } catch (Exception e) {
                LogUtils.e("转换提现金额异常：" + e.getMessage());
                return 0;
            }
        }
    }

    public String getAliPayAccount() {
        return TextUtils.isEmpty(aliAccount.getText()) ? "" : aliAccount.getText().toString();
    }

    public String getName() {
        return TextUtils.isEmpty(name.getText()) ? "" : name.getText().toString();
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its toast and returns
     * false: amount above 0, amount no more than the balance, account, name, then the agreement
     * box. With a balance of 50, entering 60 stops at the second check even if the other fields
     * are empty.
     */
    public boolean checkInputValid() {
        if (getWithdrawMoney() <= 0) {
            Helper.showToast(R.string.hint_input_withdraw_money);
            return false;
        } else if (getWithdrawMoney() > canWithdrawMoney) {
            Helper.showToast(R.string.withdraw_money_not_enough);
            return false;
        } else if (TextUtils.isEmpty(getAliPayAccount())) {
            Helper.showToast(R.string.hint_input_ali_account);
            return false;
        } else if (TextUtils.isEmpty(getName())) {
            Helper.showToast(R.string.hint_input_name);
            return false;
        } else if (!agreeProtocol.isChecked()) {
            Helper.showToast(R.string.read_and_agree_withdraw_protocol);
            return false;
        }

        return true;
    }

    public void setWithdrawFeeRate(String feeRate) {
        // An empty or null rate hides the view; parsing then throws, the error is caught and
        // logged, and the text stays as it was.
        withdrawFeeRate.setVisibility(TextUtils.isEmpty(feeRate) ? View.GONE : View.VISIBLE);
        try {
            // The rate is treated as a fraction and scaled to a percent, so "0.006" is passed to
            // the format as 0.6.
            withdrawFeeRate.setText(String.format(Helper.getStr(R.string.withdraw_fee_rate),
                    Double.parseDouble(feeRate) * 100));
        } catch (Exception e) {
            LogUtils.e("转换提现费率异常：" + e.getMessage());
        }
    }
}
