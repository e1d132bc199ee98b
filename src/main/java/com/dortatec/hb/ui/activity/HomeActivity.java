/*
 * Runs the main tabbed screen. Binding the vu registers this activity on the event bus, builds the
 * tabs, starts RefreshFocusService, requests fine-location permission and loads the saved address
 * list. If permission is granted, an AMap location client starts; the first fix with error code 0
 * is written to Spf_BaseInfo, stops the client and posts a RefreshAddressEvent with the city.
 * RefreshFocusEvent updates the vu's live tip with the first entry in its list. onDestroyVu
 * unregisters from the bus and destroys the client.
 */
package com.dortatec.hb.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.common.net.BeanCallback;
import com.dortatec.hb.common.net.NetHelper;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddressListBean;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.event.RefreshAddressEvent;
import com.dortatec.hb.mode.event.RefreshFocusEvent;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.dortatec.hb.ui.service.RefreshFocusService;
import com.dortatec.hb.ui.vu.HomeVu;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class HomeActivity extends BasePresenterFgAppCompatActivity<HomeVu> implements AMapLocationListener {

    /**
     * These codes must match the annotations below and the switch in
     * HomeActivity$$PermissionProxy, which reads them to route results.
     */
    public static final int REQUEST_CODE_P_LOCATION = 111;       //请求定位权限码
    public static final int REQUEST_CODE_P_CAMERA = 112;         //请求照相权限码
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;

    @Override
    protected Class<HomeVu> getVuClass() {
        return HomeVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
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
        // Pairs with bus.register in init, so events stop reaching the destroyed activity.
        bus.unregister(this);
        // The client exists only if location permission was granted, hence the null check; nulling
        // it drops the destroyed client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result through the generated proxy to the annotated grant or
        // deny methods below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_LOCATION)
    public void requestLocationSuccess() {
        // The location client is created only here, so it never starts without the permission.
        getLocation();
    }

    @PermissionDenied(REQUEST_CODE_P_LOCATION)
    public void requestLocationFailed() {
        showPermissionDialog(getResources().getString(R.string.p_location));
    }

    @PermissionGrant(REQUEST_CODE_P_CAMERA)
    public void requestCameraSuccess() {

    }

    @PermissionDenied(REQUEST_CODE_P_CAMERA)
    public void requestCameraFailed() {
        // getActivity returns this, so the cast refers to this same activity.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).showPermissionDialog(getResources().getString(R.string.p_camera));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键不退出软件，而是回到手机桌面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the whole task to the background instead of finishing this activity; returning
            // true consumes the key so the default back handling does not run.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        // Tabs map to vu page indexes 0 to 3. The live tab opens no page: it starts
        // StartLiveActivity with a bottom slide-in for a liver, otherwise VipActivity.
        switch (v.getId()) {
            case R.id.tabHomeLayout:
                vu.setCurrentItem(0);
                break;
            case R.id.tabSameCityLayout:
                vu.setCurrentItem(1);
                break;
            case R.id.tabMallLayout:
                vu.setCurrentItem(2);
                break;
            case R.id.tabMineLayout:
                vu.setCurrentItem(3);
                break;
            case R.id.tabLiveLayout:
                if (Helper.isLiver()) {
                    startActivity(new Intent(this, StartLiveActivity.class));
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, VipActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    /**
     * 地理位置发生改变时触发
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An AMap error code of 0 means a usable fix; any other code is only logged, and the
            // client keeps running.
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.d("location:" + aMapLocation.getAddress());
                // Latitude and longitude are stored as strings by joining them to "". The edit is
                // applied in one batch.
                Spf_BaseInfo.create(BaseApp.getInstance())
                        .edit()
                        .lat().put("" + aMapLocation.getLatitude())
                        .lon().put("" + aMapLocation.getLongitude())
                        .province().put(aMapLocation.getProvince())
                        .city().put(aMapLocation.getCity())
                        .district().put(aMapLocation.getDistrict())
                        .address().put(aMapLocation.getAddress())
                        .apply();
                //停止定位
                mLocationClient.stopLocation();
                //发送eventBus刷新
                EventBus.getDefault().post(new RefreshAddressEvent(aMapLocation.getCity()));
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Registered before the rest of init, so freshFocus can receive RefreshFocusEvent posts
        // from this point on.
        bus.register(this);
        vu.initWidget(getSupportFragmentManager());
        startService(new Intent(this, RefreshFocusService.class));
        // The result comes back through onRequestPermissionsResult and the proxy; a grant leads to
        // getLocation.
        MPermissions.requestPermissions(this, REQUEST_CODE_P_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        //已有地址列表
        getAddressList();
    }

    /**
     * 获取定位
     */
    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    private void getAddressList() {
        // Returns silently when offline or logged out, leaving any stored address list as it is.
        if (!NetworkUtils.isConnected() || !Helper.isLogin()) return;
        NetHelper.getAddressList().execute(new BeanCallback<AddressListBean>(AddressListBean.class) {
            @Override
            protected void onSuccess(AddressListBean addressListBean,
                                     Response<AddressListBean> response) {
                // Called on success only; failures are not reported here.
                Helper.saveAddressList(addressListBean.getData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshFocus(RefreshFocusEvent e) {
        if (e != null && vu != null) {
            // Passes the first live entry, or null when the list is null or empty.
            vu.setLivingTipsData(e.getLiveDataList() != null && !e.getLiveDataList().isEmpty() ? (LiveData) e.getLiveDataList().get(0) : null);
        }
    }

}
