/*
 * Serves one address form for both adding and editing: setAddressInfo picks the title from whether
 * an existing address is passed and prefills the inputs, and setBelongArea fills the area row from
 * an AreaInfo. The getters read the inputs back as never-null strings. checkInputValid reports the
 * first invalid input, and getEditAddressParam packs name, phone, detail and the default flag into
 * a request object.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AreaInfo;
import com.dortatec.hb.mode.bean.EditAddressParam;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.ui.view.TitleBarLayout;

import java.util.Locale;

/**
 * desc 编辑地址
 */
public class EditAddressVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.belongArea)
    TextView belongArea;

    @BindView(R.id.belongAreaLayout)
    RelativeLayout belongAreaLayout;

    @BindView(R.id.detailAddress)
    EditText detailAddress;

    @BindView(R.id.setDef)
    CheckBox setDef;

    @BindView(R.id.operate)
    TextView operate;

    public View view;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.activity_edit_address, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        // The area row and the submit button share one listener, which must tell them apart by the
        // clicked view.
        belongAreaLayout.setOnClickListener(onClickListener);
        operate.setOnClickListener(onClickListener);
    }

    public void setAddressInfo(UserAddressInfo info) {
        // Null means a new address: only the title changes and the inputs keep whatever they hold.
        if (info == null) {
            titleBarLayout.setTitle(Helper.getStr(R.string.add_address));
        } else {
            titleBarLayout.setTitle(Helper.getStr(R.string.edit_address));
            name.setText(info.getRealName());
            phone.setText(info.getPhone());
            // Province, city and district are joined with no separator, e.g. "A", "B" and "C" give
            // "ABC".
            belongArea
                    .setText(String.format(Locale.CHINA, "%s%s%s", info.getProvince(), info.getCity(),
                            info.getDistrict()));
            detailAddress.setText(info.getDetail());
            setDef.setChecked(info.getIsDefault());
        }
    }

    public String getName() {
        // Missing or empty text gives an empty string, never null; the other getters follow the
        // same rule.
        return TextUtils.isEmpty(name.getText()) ? "" : name.getText().toString();
    }

    public String getLinkPhone() {
        return TextUtils.isEmpty(phone.getText()) ? "" : phone.getText().toString();
    }

    public String getBelongArea() {
        // The area is read back from the displayed label, so a label filled by either setter
        // counts as chosen.
        return TextUtils.isEmpty(belongArea.getText()) ? "" : belongArea.getText().toString();
    }

    public void setBelongArea(AreaInfo info) {
        // Null leaves the current label unchanged.
        if (info == null) {
            return;
        }
        belongArea.setText(String
                .format(Locale.CHINA, "%s%s%s", info.getProvinceName(), info.getCityName(),
                        info.getCountyName()));
    }

    public String getDetailAddress() {
        return TextUtils.isEmpty(detailAddress.getText()) ? "" : detailAddress.getText().toString();
    }

    /**
     * Checks fields in screen order and stops at the first failure with a single toast.
     */
    public boolean checkInputValid() {
        if (TextUtils.isEmpty(getName())) {
            Helper.showToast(R.string.hint_input_name);
            return false;
        }
        if (TextUtils.isEmpty(getLinkPhone())) {
            Helper.showToast(R.string.hint_input_phone);
            return false;
        }
        // Only length is checked: "1380000000" (10 characters) is rejected, while any 11
        // characters pass.
        if (getLinkPhone().length() != 11) {
            Helper.showToast(R.string.input_correct_phone_num);
            return false;
        }
        if (TextUtils.isEmpty(getBelongArea())) {
            Helper.showToast(R.string.hint_select_belong_area);
            return false;
        }
        if (TextUtils.isEmpty(getDetailAddress())) {
            Helper.showToast(R.string.hint_detail_address);
            return false;
        }
        return true;
    }

    public EditAddressParam getEditAddressParam() {
        EditAddressParam param = new EditAddressParam();
        param.setReal_name(getName());
        param.setPhone(getLinkPhone());
        param.setDetail(getDetailAddress());
        // The checkbox is sent as 1 when checked and 0 otherwise.
        param.setIs_default(setDef.isChecked() ? 1 : 0);
        return param;
    }

}
