/*
 * Dispatches permission outcomes to AddGoodsActivity by request code. Codes 112 and 113 match the
 * activity's camera and read-storage constants: a grant calls the matching success method and a
 * denial calls the matching failure method. Any other code is ignored.
 */
package com.dortatec.hb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class AddGoodsActivity$$PermissionProxy implements PermissionProxy<AddGoodsActivity> {
  @Override
  public void grant(AddGoodsActivity target, int requestCode) {
    switch(requestCode)
    {
      case 112:
      target.requestCameraSuccess();
      break;
      case 113:
      target.requestReadExternalStorageSuccess();
      break;
    }
  }

  @Override
  public void denied(AddGoodsActivity target, int requestCode) {
    switch(requestCode)
    {
      case 112:
      target.requestCameraFailed();
      break;
      case 113:
      target.requestReadExternalStorageFailed();
      break;
    }
  }

  @Override
  public void rationale(AddGoodsActivity target, int requestCode) {
    switch(requestCode)
    {
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode)
    {
    default:
      return false;
    }
  }
}
