/*
 * Collects the input for creating a coupon: name, amount, expiry text and number to publish. The
 * host inflates it and registers one listener for the expiry row and the confirm button. It writes
 * the chosen expiry back through setExpiredTime, then calls checkInputValid and, when that passes,
 * getAddCouponParam. Every getter reads the widgets anew, so the param reflects the screen at the
 * moment it is built.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddCouponParam;
import com.dortatec.hb.ui.view.TitleBarLayout;

/**
 * Description: 添加优惠券
 */
public class AddCouponVu implements Vu {
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.couponName)
    EditText couponName;
    @BindView(R.id.couponMoney)
    EditText couponMoney;
    @BindView(R.id.expiredTime)
    TextView expiredTime;
    @BindView(R.id.expiredTimeLayout)
    RelativeLayout expiredTimeLayout;
    @BindView(R.id.publishNum)
    EditText publishNum;
    @BindView(R.id.confirm)
    TextView confirm;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_add_coupon, container, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        expiredTimeLayout.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }

    public String getCouponName() {
        // Returns "" for empty text; a name made only of spaces is not empty and passes
        // validation.
        return TextUtils.isEmpty(couponName.getText()) ? "" : couponName.getText().toString();
    }

    /**
     * Blank or unparseable input such as "abc" gives 0, which checkInputValid rejects; "12.5"
     * gives 12.5.
     */
    public double getCouponMoney() {
        double result = 0;
        try {
            if (!TextUtils.isEmpty(couponMoney.getText())) {
                result = Double.parseDouble(couponMoney.getText().toString());
            }
        } catch (Exception ignore) {
            result = 0;
        }
        return result;
    }

    public String getExpiredTime() {
        return TextUtils.isEmpty(expiredTime.getText()) ? "" : expiredTime.getText().toString();
    }

    /**
     * With isLongTime true the label shows the long_time_valid text and time is ignored, so
     * getExpiredTime then returns that text rather than a date.
     */
    public void setExpiredTime(boolean isLongTime, String time) {
        if (isLongTime) {
            expiredTime.setText(R.string.long_time_valid);
        } else {
            expiredTime.setText(time);
        }
    }

    /**
     * Empty, non-numeric or out-of-range input gives 0; "99999999999" overflows int and also gives
     * 0. checkInputValid rejects a count that is not more than 0.
     */
    public int getCouponNum() {
        int count = 0;
        try {
            if (!TextUtils.isEmpty(publishNum.getText())) {
                count = Integer.parseInt(publishNum.getText().toString());
            }
        } catch (Exception ignore) {
            count = 0;
        }
        return count;
    }

    /**
     * Checks name, amount, expiry and count in that order and stops at the first failure; the
     * first three show a toast, while a bad count only moves focus to the count field.
     */
    public boolean checkInputValid() {
        if (TextUtils.isEmpty(getCouponName())) {
            Helper.showToast(R.string.hint_input_coupon_name);
            return false;
        }

        if (getCouponMoney() <= 0) {
            Helper.showToast(R.string.hint_input_coupon_money);
            return false;
        }

        if (TextUtils.isEmpty(getExpiredTime())) {
            Helper.showToast(R.string.hint_select_expired_time);
            return false;
        }

        if (getCouponNum() <= 0) {
            publishNum.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Meant to run after checkInputValid returns true; otherwise blank fields come through as ""
     * or 0.
     */
    public AddCouponParam getAddCouponParam() {
        AddCouponParam result = new AddCouponParam();
        result.setCouponName(getCouponName());
        result.setCouponPrice(getCouponMoney());
        result.setValidToTime(getExpiredTime());
        result.setTotalNum(getCouponNum());
        return result;
    }

}
