/*
 * Builds one HomeLiveFragment page per goods category, using the category name as the tab title
 * and the category id as the fragment's type. The list is fixed at construction, with no setter. A
 * null list gives zero pages, so getItem and getPageTitle are not asked for any position.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.ui.fragment.HomeLiveFragment;

import java.util.List;

public class HomeAnchorFgPagerAdapter extends FragmentPagerAdapter {

    private List<GoodsCategoryInfo> goodsCategoryInfoList;

    public HomeAnchorFgPagerAdapter(FragmentManager fm,List<GoodsCategoryInfo> goodsCategoryInfoList) {
        super(fm);
        this.goodsCategoryInfoList = goodsCategoryInfoList;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return goodsCategoryInfoList == null?"":goodsCategoryInfoList.get(position).getCateName();
    }

    @Override
    public int getCount() {
        return goodsCategoryInfoList == null?0:goodsCategoryInfoList.size();
    }

    /**
     * The null branch is not reached while getCount returns 0 for a null list, because the pager
     * requests no items.
     */
    private Fragment getFragment(int position) {
        if (goodsCategoryInfoList == null){
            return null;
        }
        HomeLiveFragment fragment = HomeLiveFragment.newInstance();
        fragment.setType(goodsCategoryInfoList.get(position).getId());
        return fragment;
    }

    /**
     * POSITION_NONE makes the pager remove and re-add every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
