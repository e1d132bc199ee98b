/*
 * Hosts the TabMsgFgVu view and adds no data loading or click handling of its own: loadData calls
 * init, onClick only passes the view to setEnable, and onDestroyVu unbinds the view after the base
 * teardown.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.ui.vu.TabMsgFgVu;

public class TabMsgFragment extends BasePresenterV4Fragment<TabMsgFgVu> {

    @Override
    protected Class<TabMsgFgVu> getVuClass() {
        return TabMsgFgVu.class;
    }

    public static TabMsgFragment newInstance() {
        return new TabMsgFragment();
    }

    @Override
    protected void onBindVu(Bundle savedInstanceState) {
        super.onBindVu(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        init();
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
        vu.unBind();
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
    }

    private void init() {

    }
}
