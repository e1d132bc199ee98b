/*
 * Maps permission request codes to PersonalAuthFragment callbacks: grant and denied each switch on
 * the code and call the matching success or failure method, while rationale does nothing and
 * needShowRationale always returns false.
 */
package com.dortatec.hb.ui.fragment;

import com.zhy.m.permission.PermissionProxy;

public class PersonalAuthFragment$$PermissionProxy implements PermissionProxy<PersonalAuthFragment> {

    @Override
    public void grant(PersonalAuthFragment source, int requestCode) {
        // 112 and 113 equal the fragment's REQUEST_CODE_P_CAMERA (0x70) and
        // REQUEST_CODE_P_READ_EXTERNAL_STORAGE (0x71), so the two must change together; any other
        // code is ignored.
        switch (requestCode) {
            case 112: // REQUEST_CODE_P_CAMERA
                source.requestCameraSuccess();
                break;
            case 113: // REQUEST_CODE_P_READ_EXTERNAL_STORAGE
                source.requestReadExternalStorageSuccess();
                break;
        }
    }

    @Override
    public void denied(PersonalAuthFragment source, int requestCode) {
        switch (requestCode) {
            case 112: // REQUEST_CODE_P_CAMERA
                source.requestCameraFailed();
                break;
            case 113: // REQUEST_CODE_P_READ_EXTERNAL_STORAGE
                source.requestReadExternalStorageFailed();
                break;
        }
    }

    @Override
    public void rationale(PersonalAuthFragment source, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }
}
