/*
 * A bottom-sheet picker over a province → city → district tree taken from Helper.getAddressList(),
 * showing one to three NumberPickerView columns according to level. The selection is held as code
 * plus the three indices. refreshData rebuilds the indices from code, refills the city and
 * district lists for the chosen province and city, and pushes the values into the pickers. Picker
 * changes, setSelectArea and setSelectedCode all work by setting code and calling refreshData.
 * Confirm posts a SelectAddressEvent built from the current indices to EventBus and then
 * dismisses. The public selectors return or do nothing until onCreateView has loaded
 * addressInfoList.
 */
package com.dortatec.hb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddressInfo;
import com.dortatec.hb.mode.bean.AreaInfo;
import com.dortatec.hb.mode.event.SelectAddressEvent;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.yuyh.library.imgsel.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressDialog extends BottomBaseDialog<SelectAddressDialog>
        implements NumberPickerView.OnValueChangeListener {
    @BindView(R.id.selectRegion)
    TextView selectRegion;
    @BindView(R.id.selectRegionDesc)
    TextView selectRegionDesc;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.province)
    NumberPickerView province;
    @BindView(R.id.city)
    NumberPickerView city;
    @BindView(R.id.district)
    NumberPickerView district;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;

    /**
     * These index addressInfoList, the chosen province's child list and the chosen city's child
     * list. refreshData resets all three to 0 before recomputing them.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    private List<AddressInfo> addressInfoList;

    private List<String> provinceList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();
    private Context context;
    /**
     * 1, 2 or 3 sets how many columns show and which node confirm reports. The default is 3. Any
     * other value matches no case in init or emmitSelectedAddressEvent, so the posted event
     * carries only the level.
     */
    private int level;
    /**
     * This may be a province, city or district code. refreshData derives every index from it, and
     * null or empty means the first entry in every column.
     */
    private String code; // selected code

    /**
     * Kept in a field so that setUiBeforShow can apply a value set before the views existed.
     */
    private boolean showDesc;

    public SelectAddressDialog(Context context) {
        this(context, 3);
    }

    public SelectAddressDialog(Context context, int level) {
        super(context);
        this.context = context;
        this.level = level;
    }

    @Override
    public View onCreateView() {
        showAnim(new SlideBottomEnter());
        dismissAnim(new SlideBottomExit());

        View inflate = View.inflate(context, R.layout.dialog_select_address, null);
        ButterKnife.bind(this, inflate);
        init();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        selectRegionDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                emmitSelectedAddressEvent();
                break;
        }
        dismiss();
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        try {
            if (picker == province) {
                code = addressInfoList.get(newVal).getCode();
                refreshData();
            } else if (picker == city) {
                code = addressInfoList.get(provinceIndex).getChildList().get(newVal).getCode();
                refreshData();
            } else if (picker == district) {
                districtIndex = newVal;
            }
        } catch (Exception e) {
            LogUtil.e("更新地址异常：" + e.getMessage());
        }
    }

    private void init() {
        switch (level) {
            case 1:
                province.setVisibility(View.VISIBLE);
                city.setVisibility(View.GONE);
                district.setVisibility(View.GONE);
                break;
            case 2:
                province.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                district.setVisibility(View.GONE);
                break;
            case 3:
                province.setVisibility(View.VISIBLE);
                city.setVisibility(View.VISIBLE);
                district.setVisibility(View.VISIBLE);
                break;
        }

        // The listeners are registered even when the list is empty, but the pickers then get no
        // values.
        addressInfoList = Helper.getAddressList();

        province.setOnValueChangedListener(this);
        city.setOnValueChangedListener(this);
        district.setOnValueChangedListener(this);

        if (addressInfoList == null || addressInfoList.isEmpty()) return;

        // The list is cleared before filling so that repeated calls do not duplicate names. The
        // maximum is size-1, so 34 provinces give max 33.
        initProvinceList();
        for (AddressInfo addressInfo : addressInfoList) provinceList.add(addressInfo.getName());
        try {
            province.setDisplayedValues(provinceList.toArray(new String[provinceList.size()]));
            province.setMaxValue(provinceList.size() - 1);
        } catch (Exception e) {
            LogUtils.e("set province address exception:" + e.getMessage());
        }
        // code is still null here, so the first province, city and district are selected.
        refreshData();
    }

    private void initProvinceList() {
        if (provinceList == null) {
            provinceList = new ArrayList<>();
        } else {
            provinceList.clear();
        }
    }

    private void initCityList() {
        if (cityList == null) {
            cityList = new ArrayList<>();
        } else {
            cityList.clear();
        }
    }

    private void initDistrictList() {
        if (districtList == null) {
            districtList = new ArrayList<>();
        } else {
            districtList.clear();
        }
    }

    /**
     * This can be called before or after the views exist; the visibility is updated right away
     * only if they do.
     */
    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
        if (selectRegionDesc != null) {
            selectRegionDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 按省、市、区名称选中对应区域，并刷新数据
     */
    public void setSelectArea(String provinceName, String cityName, String districtName) {
        // Names are matched top-down by first equal name, and code is set only at the deepest tier
        // that level allows. If a needed name fails to match, code stays null and refreshData
        // falls back to index 0 in every column. For example, at level 2 with province "A" at 3
        // and city "B" at 5, code becomes B's code and refreshData selects (3,5,0).
        if (addressInfoList == null || addressInfoList.isEmpty()) return;

        code = null;
        if (TextUtils.isEmpty(provinceName)) {
            refreshData();
            return;
        }

        // These indices only steer the lookup; refreshData overwrites them from code.
        provinceIndex = -1;
        for (int i = 0; i < addressInfoList.size(); i++) {
            if (provinceName.equals(addressInfoList.get(i).getName())) {
                provinceIndex = i;
                if (level == 1) code = addressInfoList.get(i).getCode();
                break;
            }
        }

        if (provinceIndex < 0 || level < 2) {
            refreshData();
            return;
        }

        cityIndex = -1;
        for (int i = 0; i < addressInfoList.get(provinceIndex).getChildList().size(); i++) {
            if (cityName.equals(addressInfoList.get(provinceIndex).getChildList().get(i).getName())) {
                cityIndex = i;
                if (level == 2) code = addressInfoList.get(provinceIndex).getChildList().get(i).getCode();
                break;
            }
        }

        if (cityIndex < 0 || level < 3) {
            refreshData();
            return;
        }

        districtIndex = -1;
        for (int i = 0; i < addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().size(); i++) {
            if (districtName.equals(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(i).getName())) {
                districtIndex = i;
                code = addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(i).getCode();
                break;
            }
        }

        refreshData();
    }

    /**
     * 设置选择的区域，并刷新数据
     */
    public void setSelectedCode(String code) {
        this.code = code;
        refreshData();
    }

    /**
     * 更新地址
     */
    private void refreshData() {
        // The search goes one province at a time: its own code, then its cities when level ≥ 2,
        // then their districts when level is 3. The first match wins.
        if (addressInfoList == null || addressInfoList.isEmpty()) {
            return;
        }

        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;

        try {
            if (!TextUtils.isEmpty(code)) {
                outer:
                for (int i = 0; i < addressInfoList.size(); i++) {
                    // Indices are assigned only on a match, so a code matching no node leaves
                    // them at 0. A matching province keeps city and district at 0.
                    if (code.equals(addressInfoList.get(i).getCode())) {
                        provinceIndex = i;
                        cityIndex = 0;
                        districtIndex = 0;
                        break;
                    }
                    // At level 1 only province codes are compared.
                    if (level == 1) continue;

                    for (int j = 0; j < addressInfoList.get(i).getChildList().size(); j++) {
                        if (code.equals(addressInfoList.get(i).getChildList().get(j).getCode())) {
                            provinceIndex = i;
                            cityIndex = j;
                            districtIndex = 0;
                            break outer;
                        }
                        // At level 2, districts are never compared.
                        if (level == 2) continue;

                        for (int k = 0; k < addressInfoList.get(i).getChildList().get(j).getChildList().size(); k++) {
                            if (code.equals(addressInfoList.get(i).getChildList().get(j).getChildList().get(k).getCode())) {
                                provinceIndex = i;
                                cityIndex = j;
                                districtIndex = k;
                                break outer;
                            }
                        }
                    }
                }
            }

            // The district list is built whatever the level, so hidden pickers still receive
            // values. The chosen province needs at least one city; otherwise get(cityIndex)
            // throws, the catch logs it, and no picker is updated.
            initCityList();
            for (AddressInfo addressInfo : addressInfoList.get(provinceIndex).getChildList()) {
                cityList.add(addressInfo.getName());
            }

            initDistrictList();
            for (AddressInfo addressInfo : addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList()) {
                districtList.add(addressInfo.getName());
            }

            province.setValue(provinceIndex);

            // New values are loaded before the maximum and value are set, so the range matches the
            // list. For example, 12 cities give max 11.
            city.refreshByNewDisplayedValues(cityList.toArray(new String[cityList.size()]));
            city.setMaxValue(cityList.size() - 1);
            city.setValue(cityIndex);

            district.refreshByNewDisplayedValues(districtList.toArray(new String[districtList.size()]));
            district.setMaxValue(districtList.size() - 1);
            district.setValue(districtIndex);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("refresh address data exception:" + e.getMessage());
        }
    }

    /**
     * 发布选择地址成功事件
     */
    private void emmitSelectedAddressEvent() {
        try {
            AddressInfo addressInfo = new AddressInfo();
            AreaInfo areaInfo = new AreaInfo();
            switch (level) {
                case 1:
                    addressInfo.setCode(addressInfoList.get(provinceIndex).getCode());
                    addressInfo.setName(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvince(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceName(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceCode(addressInfoList.get(provinceIndex).getCode());
                    break;
                case 2:
                    addressInfo.setCode(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getCode());
                    addressInfo.setName(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getName());
                    areaInfo.setProvince(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceName(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceCode(addressInfoList.get(provinceIndex).getCode());
                    areaInfo.setCity(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getName());
                    areaInfo.setCityName(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getName());
                    areaInfo.setCityCode(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getCode());
                    break;
                case 3:
                    addressInfo.setCode(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(districtIndex).getCode());
                    addressInfo.setName(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(districtIndex).getName());
                    areaInfo.setProvince(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceName(addressInfoList.get(provinceIndex).getName());
                    areaInfo.setProvinceCode(addressInfoList.get(provinceIndex).getCode());
                    areaInfo.setCity(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getName());
                    areaInfo.setCityName(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getName());
                    areaInfo.setCityCode(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getCode());
                    areaInfo.setDistrict(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(districtIndex).getName());
                    areaInfo.setCountyName(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(districtIndex).getName());
                    areaInfo.setCountyCode(addressInfoList.get(provinceIndex).getChildList().get(cityIndex).getChildList().get(districtIndex).getCode());
                    break;
            }
            addressInfo.setLevel(level);

            // Posted on the default EventBus, so every subscriber to SelectAddressEvent receives
            // it.
            EventBus.getDefault().post(new SelectAddressEvent(addressInfo, areaInfo));
        } catch (Exception e) {
            LogUtils.e("select address exception:" + e.getMessage());
        }
    }
}
