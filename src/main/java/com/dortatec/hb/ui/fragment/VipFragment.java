/*
 * Shows one SearchGoodsData item in its view. setData stores the item and also pushes it to vu
 * when the view is already bound, and init, run from loadData, pushes the stored item. Because of
 * this, the view gets the latest data whether setData is called before or after binding.
 */
package com.dortatec.hb.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dortatec.hb.base.BasePresenterV4Fragment;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.ui.vu.TabVipFgVu;

/**
 * vip fragment
 */
public class VipFragment extends BasePresenterV4Fragment<TabVipFgVu> {
    // 传入的具体类型
    private SearchGoodsData data;

    @Override
    protected Class<TabVipFgVu> getVuClass() {
        return TabVipFgVu.class;
    }

    public static VipFragment newInstance() {
        return new VipFragment();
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
        if (getActivity() == null)
            return;
        setEnable(v);
    }

    private void init() {
        // This is null if setData was never called before loading.
        vu.setData(data);
    }

    /**
     * 设置数据
     */
    public void setData(SearchGoodsData data) {
        this.data = data;

        // Before binding vu is null, so only the stored value is kept, and init applies it later.
        if (vu != null) {
            vu.setData(data);
        }
    }
}
