/*
 * Holds the views of the add-shop form and turns them into input values and an AddShopParam.
 * inflateLayout inflates fragment_add_shop, binds the @BindView fields through ButterKnife and
 * keeps the Unbinder. After that, the getters read the EditText fields, checkInputValid validates
 * them in form order, and getAddShopParam copies them into a request object. Clicks on the shop
 * icon, get-code, deposit and confirm views all go to the one listener passed to
 * registerClickListener, and setCountDown rewrites the get-code label.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.GoodsManageAdapter;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddShopParam;

public class AddShopFgVu implements Vu {

    @BindView(R.id.shopIconLayout)
    FrameLayout shopIconLayout;
    @BindView(R.id.shopNameDesc)
    TextView shopNameDesc;
    @BindView(R.id.shopName)
    EditText shopName;
    @BindView(R.id.shopNameLayout)
    FrameLayout shopNameLayout;
    @BindView(R.id.shopAddressDesc)
    TextView shopAddressDesc;
    @BindView(R.id.shopAddress)
    EditText shopAddress;
    @BindView(R.id.shopAddressLayout)
    FrameLayout shopAddressLayout;
    @BindView(R.id.linkManDesc)
    TextView linkManDesc;
    @BindView(R.id.linkMan)
    EditText linkMan;
    @BindView(R.id.linkManLayout)
    FrameLayout linkManLayout;
    @BindView(R.id.linkPhoneDesc)
    TextView linkPhoneDesc;
    @BindView(R.id.linkPhone)
    EditText linkPhone;
    @BindView(R.id.linkPhoneLayout)
    FrameLayout linkPhoneLayout;
    @BindView(R.id.verifyCodeDesc)
    TextView verifyCodeDesc;
    @BindView(R.id.verifyCode)
    EditText verifyCode;
    @BindView(R.id.getVerifyCode)
    TextView getVerifyCode;
    @BindView(R.id.verifyCodeLayout)
    FrameLayout verifyCodeLayout;
    @BindView(R.id.deposit)
    TextView deposit;
    @BindView(R.id.depositLayout)
    FrameLayout depositLayout;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    /**
     * Set from ButterKnife.bind in inflateLayout and used only by unBind; it stays null until
     * inflateLayout runs.
     */
    private Unbinder unbinder;
    public View view;
    private GoodsManageAdapter adapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the inflated view is not added to container here; container only
        // supplies the layout parameters.
        view = inflater.inflate(R.layout.fragment_add_shop, container, false);
        // Binding must follow inflation because each @BindView field is looked up inside view;
        // every bound field stays null until this line.
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    private void initWidget() {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * This must be called after inflateLayout, because the bound views are null before it. The
     * single listener has to tell the four views apart, for example by view id.
     */
    @Override
    public void registerClickListener(View.OnClickListener listener) {
        shopIconLayout.setOnClickListener(listener);
        getVerifyCode.setOnClickListener(listener);
        depositLayout.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }

    public void setShopImg(String url) {
        GlideUtil.loadImg(shopIcon, url);
    }

    public String getPhone() {
        // TextUtils.isEmpty covers both a null Editable and zero length, so the result is never
        // null. Spaces are kept, so an entry of only spaces counts as filled in.
        return TextUtils.isEmpty(linkPhone.getText()) ? "" : linkPhone.getText().toString();
    }

    public void setPhone(String phone) {
        linkPhone.setText(phone);
    }

    public String getVerifyCode() {
        return TextUtils.isEmpty(verifyCode.getText()) ? "" : verifyCode.getText().toString();
    }

    public void setVerifyCode(String code) {
        verifyCode.setText(code);
    }

    public void setGetVerifyCodeText(String text){
        getVerifyCode.setText(text);
    }

    /**
     * The countDown number fills the format argument of the resend_info string, and the result
     * replaces the get-code label. For example, calls with 60 and then 59 show a falling count.
     */
    public void setCountDown(int countDown) {
        setGetVerifyCodeText(String.format(Helper.getStr(R.string.resend_info), countDown));
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName.getText())?"":shopName.getText().toString();
    }

    public String getShopAddress() {
        return TextUtils.isEmpty(shopAddress.getText())?"":shopAddress.getText().toString();
    }

    public String getLinkMan() {
        return TextUtils.isEmpty(linkMan.getText())?"":linkMan.getText().toString();
    }

    /**
     * 检查是否填写了电话号码，是否是有效的电话号码
     *
     * @return true 电话号码格式校验成功
     */
    public boolean checkPhoneValid() {
        if (TextUtils.isEmpty(getPhone())) {
            Helper.showToast(R.string.hint_input_phone);
            return false;
        }

        // Only the length is checked: exactly 11 characters passes, while a 10- or 12-character
        // entry shows input_correct_phone_num and returns false.
        if (getPhone().length() != 11) {
            Helper.showToast(R.string.input_correct_phone_num);
            return false;
        }
        return true;
    }

    /**
     * Stops at the first empty or invalid field, in the order shop name, address, contact, phone
     * and verification code, so at most one toast is shown per call. The phone step leaves its
     * toast to checkPhoneValid.
     */
    public boolean checkInputValid() {
        if (TextUtils.isEmpty(getShopName())) {
            Helper.showToast(R.string.hint_input_shop_name);
            return false;
        }
        if (TextUtils.isEmpty(getShopAddress())) {
            Helper.showToast(R.string.hint_input_shop_address);
            return false;
        }
        if (TextUtils.isEmpty(getLinkMan())) {
            Helper.showToast(R.string.hint_input_link_man);
            return false;
        }
        if (!checkPhoneValid()){
            return false;
        }
        if (TextUtils.isEmpty(getVerifyCode())) {
            Helper.showToast(R.string.hint_input_verify_code);
            return false;
        }
        return true;
    }

    /**
     * Copies the current field values without checking them, so empty fields arrive as empty
     * strings; run checkInputValid first where valid data is required.
     */
    public AddShopParam getAddShopParam() {
        AddShopParam addShopParam = new AddShopParam();
        addShopParam.setStoreName(getShopName());
        addShopParam.setAddress(getShopAddress());
        addShopParam.setContractName(getLinkMan());
        addShopParam.setContractPhone(getPhone());
        addShopParam.setValidCode(getVerifyCode());
        return addShopParam;
    }

    /**
     * 释放视图
     */
    public void unBind() {
        // The null check lets this run before inflateLayout without failing. A second call still
        // reaches the ButterKnife binding, whose unbind throws once it is already cleared.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
