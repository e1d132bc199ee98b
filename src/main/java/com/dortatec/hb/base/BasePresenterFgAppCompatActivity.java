package com.dortatec.hb.base;

import android.os.Bundle;
import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the AppCompat screens that host support fragments.
 * Makes its Vu from getVuClass(), shows it, and hands the lifecycle on to the hooks:
 * onBindVu after the content is set, afterResume, beforePause, and onDestroyVu while the Vu is
 * still bound; the Vu is released after that.
 */
public abstract class BasePresenterFgAppCompatActivity<V extends Vu> extends AppCompatActivity implements View.OnClickListener {
    protected V vu;
    protected EventBus bus = EventBus.getDefault();
    private ScreenSupport screenSupport;

    protected abstract Class<V> getVuClass();

    protected abstract Activity getActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Click guard: the clicked view is disabled for a moment, so a double tap acts once.
     */
    protected void setEnable(View view) {
        ScreenSupport.setEnable(view);
    }

    protected void showToast(String msg) {
        ScreenSupport.showToast(msg);
    }

    protected void showToast(int msgId) {
        ScreenSupport.showToast(msgId);
    }

    public void showLoadingDialog() {
        screenSupport.showLoadingDialog();
    }

    public void hideLoadingDialog() {
        screenSupport.hideLoadingDialog();
    }

    public void showPermissionDialog(String msg) {
        screenSupport.showPermissionDialog(msg);
    }
}
