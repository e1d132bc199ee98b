/*
 * Drives the registration screen. inflateLayout inflates and binds the views without prefilling
 * them, and the owner then attaches one listener for the get-code, register, login and
 * service-agreement views. The eye icon's own listener toggles password visibility. The owner
 * reads input through the getters and can write back the phone number, code and get-code label.
 * checkInputValid checks the phone, then the code, then the password, and stops with a toast at
 * the first one missing or wrong.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class RegisterVu implements Vu {
    public View view;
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
    @BindView(R.id.pwdIcon)
    ImageView pwdIcon;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.showPwd)
    ImageView showPwd;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.softwareServiceProtocol)
    TextView softwareServiceProtocol;

    /**
     * True while the password is shown unmasked; it starts false, matching the masked field.
     */
    private boolean hasShowPwd = false;

    @Override
    public void init(Context context) {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_register, parent, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        getVerifyCode.setOnClickListener(listener);
        register.setOnClickListener(listener);
        login.setOnClickListener(listener);
        softwareServiceProtocol.setOnClickListener(listener);
        showPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the branch. Showing plain text pairs with the closed-eye
                // icon, and masking again pairs with the open-eye icon.
                hasShowPwd = !hasShowPwd;
                if (hasShowPwd) {
                    pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPwd.setImageResource(R.drawable.icon_eye_close);
                } else {
                    pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPwd.setImageResource(R.drawable.icon_eye_open);
                }
            }
        });
    }

    public String getPhone() {
        // Gives "" for an empty field, so the check methods can call isEmpty and length safely.
        return TextUtils.isEmpty(phone.getText()) ? "" : phone.getText().toString();
    }

    public void setPhone(String phoneNum) {
        phone.setText(phoneNum);
    }

    public String getVerifyCode() {
        // Like getPhone, returns "" rather than empty editable text; the code itself is not
        // checked beyond being empty.
        return TextUtils.isEmpty(verifyCode.getText()) ? "" : verifyCode.getText().toString();
    }

    public void setVerifyCode(String code) {
        verifyCode.setText(code);
    }

    public void setGetVerifyCodeText(String text) {
        // Replaces the label of the get-code view, which setCountDown uses for its countdown text.
        getVerifyCode.setText(text);
    }

    public void setCountDown(int second) {
        // String.format puts the seconds into the resend_info string. For example,
        // setCountDown(60) shows that string with 60 in its placeholder.
        setGetVerifyCodeText(String.format(Helper.getStr(R.string.resend_info), second));
    }

    public String getPwd() {
        // Empty stays "", and typed text comes back as the Helper.md5 result, so callers never
        // receive the raw password.
        return TextUtils.isEmpty(pwd.getText()) ? "" : Helper.md5(pwd.getText().toString());
    }

    public boolean checkPhoneValid() {
        if (TextUtils.isEmpty(getPhone())) {
            Helper.showToast(R.string.hint_input_phone);
            return false;
        }

        // Only the length is tested: exactly 11 characters pass and any other length gets the
        // correct-number toast.
        if (getPhone().length() != 11) {
            Helper.showToast(R.string.input_correct_phone_num);
            return false;
        }
        return true;
    }

    public boolean checkInputValid() {
        // The order is phone, then verification code, then password, so one press shows a single
        // toast for the first problem.
        if (!checkPhoneValid()) return false;
        if (TextUtils.isEmpty(getVerifyCode())) {
            Helper.showToast(R.string.hint_input_verify_code);
            return false;
        }
        if (TextUtils.isEmpty(getPwd())) {
            Helper.showToast(R.string.hint_set_pwd);
            return false;
        }
        return true;
    }

}
