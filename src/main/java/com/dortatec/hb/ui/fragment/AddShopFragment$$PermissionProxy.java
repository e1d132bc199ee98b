/*
 * Routes permission results for AddShopFragment by request code. 112 goes to the camera callbacks
 * and 113 to the storage-read callbacks, and any other code does nothing. These numbers must match
 * the fragment's REQUEST_CODE_P_CAMERA and REQUEST_CODE_P_READ_EXTERNAL_STORAGE constants.
 */
package com.dortatec.hb.ui.fragment;

import com.zhy.m.permission.PermissionProxy;

public class AddShopFragment$$PermissionProxy implements PermissionProxy<AddShopFragment> {

	@Override
	public void grant(AddShopFragment target, int requestCode) {
		if (requestCode != 112) {
			if (requestCode == 113) {
				target.requestReadExternalStorageSuccess();
			}
		} else {
			target.requestCameraSuccess();
		}
	}

	@Override
	public void denied(AddShopFragment target, int requestCode) {
		if (requestCode != 112) {
			if (requestCode == 113) {
				target.requestReadExternalStorageFailed();
			}
		} else {
			target.requestCameraFailed();
		}
	}

	@Override
	public void rationale(AddShopFragment target, int requestCode) {
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		// Returning false means no rationale step is requested for any code.
		return false;
	}
}
