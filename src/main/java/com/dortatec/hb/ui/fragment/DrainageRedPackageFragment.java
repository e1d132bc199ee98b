/*
 * Hosts the DrainageRedPackageFgVu view and adds no behaviour beyond the base fragment lifecycle.
 * It names the view class, runs an empty init when data loads, unbinds the view on destroy, and
 * applies setEnable to clicks only while attached.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.ui.vu.DrainageRedPackageFgVu;

public class DrainageRedPackageFragment extends BasePresenterV4Fragment<DrainageRedPackageFgVu> {

    @Override protected Class<DrainageRedPackageFgVu> getVuClass() {
        return DrainageRedPackageFgVu.class;
    }


    public DrainageRedPackageFragment() {}

    public static DrainageRedPackageFragment newInstance() {
        return new DrainageRedPackageFragment();
    }

    @Override protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override protected void loadData() {
        super.loadData();
        init();
    }

    @Override protected void onDestroyVu() {
        super.onDestroyVu();
        // Releases the view after the base cleanup has run.
        vu.unBind();
    }


    @Override public void onClick(View view) {

        if (getActivity() == null) {
            return;
        }

        setEnable(view);

        // No id is handled, so every click ends after setEnable.
        switch (view.getId()) {
            default:
                break;
        }
    }



    /**
     * 初始化
     */
    private void init() {

    }


}
