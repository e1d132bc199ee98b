/*
 * Runs the launch sequence. It may first show a protocol tips dialog, then requests the
 * phone-state permission and, once that is granted, the external-storage permission. Only after
 * both are granted is the content area replaced with the launcher fragment. Results pass through
 * onRequestPermissionsResult to MPermissions, which calls the annotated method for the request
 * code. A denial at either step shows an explanation dialog instead of continuing.
 */
package com.dortatec.hb.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.base.BasePresenterFgActivity;
import com.dortatec.hb.listener.ConfirmListener;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.dortatec.hb.ui.dialog.ProtocolTipsDialog;
import com.dortatec.hb.ui.fragment.LauncherFragment;
import com.dortatec.hb.ui.service.RefreshTokenService;
import com.dortatec.hb.ui.vu.WelcomeVu;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class WelcomeActivity extends BasePresenterFgActivity<WelcomeVu> implements ConfirmListener {

    /**
     * 权限申请码
     */
    public static final int REQUEST_CODE_P_READ_PHONE_STATE = 10;
    /**
     * These codes must match the annotations below and the cases in the permission proxy.
     */
    public static final int REQUEST_CODE_P_READ_EXTERNAL_STORAGE = 11;

    /**
     * 启动协议提示弹窗
     */
    private ProtocolTipsDialog protocolTipsDialog;

    @Override
    protected Class<WelcomeVu> getVuClass() {
        return WelcomeVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        BarUtils.setStatusBarLightMode(this, true);
        showProtocolTipsDialog();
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
        hideProtocolTipsDialog();
    }

    @Override
    protected Activity getActivity() {
        return WelcomeActivity.this;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions routes the result to the @PermissionGrant or @PermissionDenied method whose
        // code matches.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUEST_CODE_P_READ_PHONE_STATE)
    public void requestReadPhoneStateSuccess() {
        // The permissions are asked one after the other: storage is requested only once phone
        // state has been granted.
        MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @PermissionDenied(REQUEST_CODE_P_READ_PHONE_STATE)
    public void requestReadPhoneStateFailed() {
        showPermissionDialog(getResources().getString(R.string.p_read_phone_state));
    }

    @PermissionGrant(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageSuccess() {
        init();
    }

    @PermissionDenied(REQUEST_CODE_P_READ_EXTERNAL_STORAGE)
    public void requestReadExternalStorageFailed() {
        showPermissionDialog(getResources().getString(R.string.p_storage));
    }

    @Override
    public void confirm(View view, boolean b) {
        // Only false from the protocol dialog continues to the permission flow; true does nothing
        // here.
        if (!b) {
            checkPermission();
        }
    }

    /**
     * 替换主启动Fragment
     */
    private void init() {
        // commitAllowingStateLoss lets the replace run even when the permission result arrives
        // after the activity's state was saved, a case in which commit would throw.
        fm.beginTransaction().replace(R.id.contentLayout, LauncherFragment.newInstance()).commitAllowingStateLoss();
    }

    /**
     * 显示启动协议提示弹窗
     */
    private void showProtocolTipsDialog() {
        // The preference defaults to true, so the dialog shows unless it was stored as false, in
        // which case permissions are requested at once. This class never writes it.
        if (!Spf_BaseInfo.create(BaseApp.getInstance()).showProtocolTips().get(true)) {
            checkPermission();
            return;
        }
        if (protocolTipsDialog == null) {
            protocolTipsDialog = new ProtocolTipsDialog(this);
            protocolTipsDialog.setConfirmListener(this);
        }
        if (!protocolTipsDialog.isShowing()) {
            protocolTipsDialog.show();
        }
    }

    /**
     * 隐藏启动协议提示弹窗
     */
    private void hideProtocolTipsDialog() {
        if (protocolTipsDialog != null && protocolTipsDialog.isShowing()) {
            protocolTipsDialog.dismiss();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // The token refresh service starts each time the permission flow begins, whether it was
        // reached through the dialog or directly.
        startService(new Intent(this, RefreshTokenService.class));
        MPermissions.requestPermissions(this, REQUEST_CODE_P_READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
    }
}
