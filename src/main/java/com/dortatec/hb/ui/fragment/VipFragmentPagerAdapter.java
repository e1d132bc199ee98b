/*
 * Pages through a list of SearchGoodsData, with one new VipFragment per item. setDataList replaces
 * the list, getCount follows its size and is zero while it is null, and getItem builds a fragment
 * and hands it its item. Because getItemPosition always answers POSITION_NONE and instantiateItem
 * pushes the current item into any fragment it returns, pages show the current list after
 * notifyDataSetChanged.
 */
package com.dortatec.hb.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dortatec.hb.mode.bean.SearchGoodsData;

import java.util.List;

/**
 * 首页vip fragment viewpager adapter
 */
public class VipFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held by reference, not copied.
     */
    private List<SearchGoodsData> dataList;

    public VipFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDataList(List<SearchGoodsData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private Fragment getFragment(int position) {
        // This cannot be reached through the pager while the list is null, since getCount is then
        // 0.
        if (dataList == null)
            return null;

        VipFragment fragment = VipFragment.newInstance();
        // Data is set before the fragment has a view, and VipFragment keeps it until its init
        // applies it.
        fragment.setData(dataList.get(position));
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // A cached fragment is reattached without getItem, so give it the current data.
        if (item instanceof VipFragment && dataList != null)
            ((VipFragment) item).setData(dataList.get(position));
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so a data update rebuilds each one through
        // instantiateItem.
        return POSITION_NONE;
    }
}
