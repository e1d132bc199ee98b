/*
 * Dispatches permission results for WelcomeActivity by request code. Code 10 goes to the
 * phone-state callbacks and 11 to the storage callbacks, for both grant and deny; other codes do
 * nothing.
 */
package com.dortatec.hb.ui.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity> {
  @Override
  public void grant(WelcomeActivity host,int requestCode){
    switch(requestCode){
      case 10: 
        host.requestReadPhoneStateSuccess();
        break;
      case 11: 
        host.requestReadExternalStorageSuccess();
        break;
    }
  }

  @Override
  public void denied(WelcomeActivity host,int requestCode){
    switch(requestCode){
      case 10: 
        host.requestReadPhoneStateFailed();
        break;
      case 11: 
        host.requestReadExternalStorageFailed();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode){
    // Returns false for every code, so rationale is never shown.
    switch(requestCode){
      default:
        return false;
    }
  }

  @Override
  public void rationale(WelcomeActivity host,int requestCode){
    switch(requestCode){
    }
  }
}
