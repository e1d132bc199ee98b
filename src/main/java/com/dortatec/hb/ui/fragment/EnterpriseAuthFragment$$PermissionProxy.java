/*
 * Routes permission results for EnterpriseAuthFragment by request code. A granted camera or
 * storage request calls the fragment's matching success method, and a denied one calls its failure
 * method. Any other code is ignored, and rationale does nothing.
 */
package com.dortatec.hb.ui.fragment;

import com.zhy.m.permission.PermissionProxy;

public class EnterpriseAuthFragment$$PermissionProxy implements PermissionProxy<EnterpriseAuthFragment> {

  @Override
  public void grant(EnterpriseAuthFragment target, int requestCode)
   {
    switch(requestCode)
    {
    case EnterpriseAuthFragment.REQUEST_CODE_P_CAMERA:
      target.requestCameraSuccess();
      break;
    case EnterpriseAuthFragment.REQUEST_CODE_P_READ_EXTERNAL_STORAGE:
      target.requestReadExternalStorageSuccess();
      break;
    }
  }

  @Override
  public void denied(EnterpriseAuthFragment target, int requestCode)
   {
    switch(requestCode)
    {
    case EnterpriseAuthFragment.REQUEST_CODE_P_CAMERA:
      target.requestCameraFailed();
      break;
    case EnterpriseAuthFragment.REQUEST_CODE_P_READ_EXTERNAL_STORAGE:
      target.requestReadExternalStorageFailed();
      break;
    }
  }

  @Override
  public void rationale(EnterpriseAuthFragment target, int requestCode)
   {
  }

  @Override
  public boolean needShowRationale(int requestCode)
   {
    // Returning false for every code means rationale is never needed.
    return false;
  }
}
