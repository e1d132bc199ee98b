package com.dortatec.hb.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the support fragments. The Vu is made for each view: onBindVu runs once the view
 * exists, loadData once per view after it, as soon as the fragment is visible to the user (a
 * ViewPager page when it is first shown), and onDestroyVu when the view goes, the Vu still bound.
 */
public abstract class BasePresenterV4Fragment<V extends Vu> extends Fragment implements View.OnClickListener {
    protected V vu;
    protected EventBus bus = EventBus.getDefault();
    private boolean dataLoaded;

    protected abstract Class<V> getVuClass();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        vu = ScreenSupport.createVu(getVuClass(), getContext(), inflater, container, this);
        return vu.getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataLoaded = false;
        onBindVu(savedInstanceState);
        loadDataWhenVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDataWhenVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        afterResume();
    }

    @Override
    public void onPause() {
        beforePause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (vu != null) {
            onDestroyVu();
            vu = null;
        }
        super.onDestroyView();
    }

    private void loadDataWhenVisible() {
        if (vu != null && !dataLoaded && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    protected void onBindVu(Bundle savedInstanceState) {
    }

    protected void loadData() {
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
}
