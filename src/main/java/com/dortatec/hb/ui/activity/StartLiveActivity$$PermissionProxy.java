/*
 * Routes permission results for StartLiveActivity by request code. On a grant, 112, 113 and 114
 * call the camera, audio and external-storage success methods; on a denial they call the matching
 * failure methods. Any other code is ignored, a rationale is never requested, and rationale does
 * nothing.
 */
package com.dortatec.hb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class StartLiveActivity$$PermissionProxy implements PermissionProxy<StartLiveActivity> {
  @Override
  public void grant(StartLiveActivity source, int requestCode) {
    switch (requestCode) {
      case 112:
        source.requestCameraSuccess();
        break;
      case 113:
        source.requestAudioSuccess();
        break;
      case 114:
        source.requestReadExternalStorageSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(StartLiveActivity source, int requestCode) {
    switch (requestCode) {
      case 112:
        source.requestCameraFailed();
        break;
      case 113:
        source.requestAudioFailed();
        break;
      case 114:
        source.requestReadExternalStorageFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(StartLiveActivity source, int requestCode) {
  }
}
