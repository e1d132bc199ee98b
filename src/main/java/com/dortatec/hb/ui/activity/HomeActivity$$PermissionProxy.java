/*
 * Routes MPermissions results to HomeActivity. grant and denied switch on the request code and
 * call HomeActivity's matching success or failure method; any other code is ignored. No rationale
 * is shown for any code, and rationale does nothing.
 */
package com.dortatec.hb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class HomeActivity$$PermissionProxy implements PermissionProxy<HomeActivity> {

    @Override
    public void grant(HomeActivity targetClass, int requestCode) {
        switch (requestCode) {
            // The cases use HomeActivity's own constants, so a changed code there changes the
            // routing here too.
            case HomeActivity.REQUEST_CODE_P_LOCATION:
                targetClass.requestLocationSuccess();
                break;
            case HomeActivity.REQUEST_CODE_P_CAMERA:
                targetClass.requestCameraSuccess();
                break;
        }
    }

    @Override
    public void denied(HomeActivity targetClass, int requestCode) {
        switch (requestCode) {
            case HomeActivity.REQUEST_CODE_P_LOCATION:
                targetClass.requestLocationFailed();
                break;
            case HomeActivity.REQUEST_CODE_P_CAMERA:
                targetClass.requestCameraFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns false for every request code, so the library is never asked to show a rationale
        // first.
        return false;
    }

    @Override
    public void rationale(HomeActivity targetClass, int requestCode) {
    }
}
