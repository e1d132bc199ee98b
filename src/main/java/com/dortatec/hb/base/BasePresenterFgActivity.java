package com.dortatec.hb.base;

import android.os.Bundle;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Base of the FragmentActivity screens (the launcher); fm is its support fragment manager.
 * Makes its Vu from getVuClass(), shows it, and hands the lifecycle on to the hooks:
 * onBindVu after the content is set, afterResume, beforePause, and onDestroyVu while the Vu is
 * still bound; the Vu is released after that.
 */
public abstract class BasePresenterFgActivity<V extends Vu> extends FragmentActivity implements View.OnClickListener {
    protected V vu;
    protected FragmentManager fm;
    private ScreenSupport screenSupport;

    protected abstract Class<V> getVuClass();

    protected abstract Activity getActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm = getSupportFragmentManager();
        screenSupport = new ScreenSupport(this);
        vu = ScreenSupport.createVu(getVuClass(), this, getLayoutInflater(), null, this);
        setContentView(vu.getView());
        onBindVu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        afterResume();
    }

    @Override
    protected void onPause() {
        beforePause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onDestroyVu();
        screenSupport.release();
        vu = null;
        super.onDestroy();
    }

    protected void onBindVu() {
    }

    protected void afterResume() {
    }

    protected void beforePause() {
    }

    protected void onDestroyVu() {
    }

    public void showPermissionDialog(String msg) {
        screenSupport.showPermissionDialog(msg);
    }
}
