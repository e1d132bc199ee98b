/*
 * Adds a new user address or edits an existing one passed in the intent. init seeds areaInfo from
 * the incoming address's province, city and district, registers this activity on the event bus and
 * fills the form. The area row opens SelectAddressDialog preset to the current area. The chosen
 * area comes back as a SelectAddressEvent through selectAddress. The operate button then sends the
 * form together with areaInfo, and onDestroyVu unregisters from the bus.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BasePresenterActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AreaInfo;
import com.dortatec.hb.mode.bean.BaseBean;
import com.dortatec.hb.mode.bean.EditAddressParam;
import com.dortatec.hb.mode.bean.UserAddressInfo;
import com.dortatec.hb.mode.event.SelectAddressEvent;
import com.dortatec.hb.ui.dialog.SelectAddressDialog;
import com.dortatec.hb.ui.vu.EditAddressVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;

public class EditAddressActivity extends BasePresenterActivity<EditAddressVu> {

    /**
     * Intent extra key for the optional UserAddressInfo; if it is absent, the screen acts as "add
     * address".
     */
    public static final String ADDRESS_INFO = "addressInfo";

    private UserAddressInfo addressInfo;
    private SelectAddressDialog selectAddressDialog;
    /**
     * Area currently chosen for the address. editAddress sends it, and it is replaced whenever the
     * dialog posts a selection.
     */
    private AreaInfo areaInfo;

    @Override
    protected Class<EditAddressVu> getVuClass() {
        return EditAddressVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        hideSelectAddressDialog();
        bus.unregister(this);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()){
            case R.id.belongAreaLayout:
                showSelectAddressDialog();
                break;
            case R.id.operate:
                editAddress();
                break;
        }
    }

    private void init(){
        if (getIntent() != null){
            addressInfo = getIntent().getParcelableExtra(ADDRESS_INFO);
        }
        // Seeds the area only once, from the stored address. With no extra, areaInfo stays null
        // until the user picks an area.
        if (addressInfo != null && areaInfo == null){
            areaInfo = new AreaInfo();
            areaInfo.setProvinceName(addressInfo.getProvince());
            areaInfo.setCityName(addressInfo.getCity());
            areaInfo.setCountyName(addressInfo.getDistrict());
        }
        // Registration has to happen before the dialog can post a selection, or selectAddress
        // would never run; onDestroyVu balances it.
        bus.register(this);
        vu.setAddressInfo(addressInfo);
    }

    private void showSelectAddressDialog(){
        if (selectAddressDialog == null){
            selectAddressDialog = new SelectAddressDialog(this);
        }
        if (!selectAddressDialog.isShowing()){
            selectAddressDialog.show();
        }
        // Presets the dialog to the current province, city and county so it opens on the existing
        // choice.
        if (areaInfo != null){
            selectAddressDialog.setSelectArea(areaInfo.getProvinceName(), areaInfo.getCityName(), areaInfo.getCountyName());
        }
    }

    private void hideSelectAddressDialog(){
        if (selectAddressDialog != null && selectAddressDialog.isShowing()){
            selectAddressDialog.dismiss();
        }
    }

    private void editAddress(){
        if (!vu.checkInputValid()){
            return;
        }
        if (!NetworkUtils.isConnected()){
            showToast(Helper.getStr(R.string.please_connect_net));
            return;
        }
        showLoadingDialog();
        EditAddressParam param = vu.getEditAddressParam();
        // For a new address the id is set to an empty string, and the success toast below reads
        // that case as an add.
        param.setId(addressInfo == null ? "" : addressInfo.getId());
        param.setAddress(areaInfo);
        NetHelper.editAddress(param)
                .execute(new BeanCallback<BaseBean>(BaseBean.class) {
                    @Override
                    protected void onSuccess(BaseBean bean, Response<BaseBean> response) {
                        if (isFinishing() || isDestroyed() || vu == null){
                            return;
                        }
                        // For example, an address opened with a non-empty id shows
                        // edit_address_suc; opening the screen with no extra shows
                        // add_address_suc.
                        showToast(addressInfo != null && !TextUtils.isEmpty(addressInfo.getId())
                                ? R.string.edit_address_suc : R.string.add_address_suc);
                        finish();
                    }

                    @Override
                    protected void onError(BaseBean bean, Response<BaseBean> response) {
                        super.onError(bean, response);
                        showToast(NetHelper.getMsg(bean));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    @Subscribe
    public void selectAddress(SelectAddressEvent event){
        // Ignores events that come with missing data or arrive after the vu is gone.
        if (event == null || event.getAddressInfo() == null || vu == null){
            return;
        }
        areaInfo = event.getAreaInfo();
        vu.setBelongArea(areaInfo);
    }
}
