/*
 * Passes permission results for BaseInfoActivity to the host: request code 112 goes to the camera
 * methods, 113 to the storage-read methods, and any other code is ignored. These codes match
 * REQUEST_CODE_P_CAMERA and REQUEST_CODE_P_READ_EXTERNAL_STORAGE in that activity.
 */
package com.dortatec.hb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * 动态权限辅助类
 */
public class BaseInfoActivity$$PermissionProxy implements PermissionProxy<BaseInfoActivity> {

    @Override
    public void grant(BaseInfoActivity host, int requestCode) {
        switch (requestCode) {
            case 112:
                host.requestCameraSuccess();
                break;
            case 113:
                host.requestReadExternalStorageSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(BaseInfoActivity host, int requestCode) {
        switch (requestCode) {
            case 112:
                host.requestCameraFailed();
                break;
            case 113:
                host.requestReadExternalStorageFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Always false, so no rationale step is offered and rationale() stays empty.
        return false;
    }

    @Override
    public void rationale(BaseInfoActivity host, int requestCode) {
    }

}
