/*
 * Holds the phone-and-code login form: phone and verification-code inputs, a get-code button whose
 * text can show a countdown, and links for password login, registration and the service protocol.
 * inflateLayout binds the views and pre-fills the phone from Helper.getPhone, and
 * registerClickListener routes the five clickable views to one listener. checkInputValid checks
 * the phone through checkPhoneValid and then the code. It shows a toast for the first problem it
 * finds and returns false. No unbinder is kept.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;

public class PhoneLoginVu implements Vu {
    @BindView(R.id.phoneIcon)
    ImageView phoneIcon;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verifyCodeIcon)
    ImageView verifyCodeIcon;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.softwareServiceProtocol)
    TextView softwareServiceProtocol;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_phone_login, container, false);
        ButterKnife.bind(this, view);

        // Runs after binding, because initWidget writes into the bound phone field.
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        getVerifyCode.setOnClickListener(listener);
        pwdLogin.setOnClickListener(listener);
        login.setOnClickListener(listener);
        register.setOnClickListener(listener);
        softwareServiceProtocol.setOnClickListener(listener);
    }

    private void initWidget() {
        // Pre-fills the phone box from Helper.getPhone whenever the layout is inflated.
        phone.setText(Helper.getPhone());
    }

    public String getPhone() {
        // Returns an empty string, never null, when the box has no text.
        return TextUtils.isEmpty(phone.getText()) ? "" : phone.getText().toString();
    }

    public void setPhone(String phone) {
        this.phone.setText(phone);
    }

    /**
     * Shares its name with the getVerifyCode field, but it returns the code input's text, not the
     * button.
     */
    public String getVerifyCode() {
        return TextUtils.isEmpty(verifyCode.getText()) ? "" : verifyCode.getText().toString();
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode.setText(verifyCode);
    }

    public void setGetVerifyCodeText(String text) {
        getVerifyCode.setText(text);
    }

    public void setCountDown(int countDown) {
        // The resend_info format string receives the remaining count. For example,
        // setCountDown(59) formats with 59, and the result replaces the button text.
        String text = String.format(Helper.getStr(R.string.resend_info), countDown);
        setGetVerifyCodeText(text);
    }

    public boolean checkPhoneValid() {
        if (TextUtils.isEmpty(getPhone())) {
            Helper.showToast(R.string.hint_input_phone);
            return false;
        }

        // Only the length is checked: a 10-character entry fails with input_correct_phone_num and
        // any 11-character entry passes.
        if (getPhone().length() != 11) {
            Helper.showToast(R.string.input_correct_phone_num);
            return false;
        }

        return true;
    }

    public boolean checkInputValid() {
        // The phone is checked first, so when both inputs are bad only the phone toast appears.
        if (!checkPhoneValid())
            return false;

        if (TextUtils.isEmpty(getVerifyCode())) {
            Helper.showToast(R.string.hint_input_verify_code);
            return false;
        }

        return true;
    }
}
