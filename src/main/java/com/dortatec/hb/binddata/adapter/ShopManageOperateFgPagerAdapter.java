/*
 * Pages between two fragments: adding a shop at index 0 and joining a shop at index 1, with tab
 * titles from TYPES_STR. The page count is taken from the length of TYPES, so TYPES, TYPES_STR and
 * the getItem branches must agree in size.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.AddShopFragment;
import com.dortatec.hb.ui.fragment.JoinShopFragment;

/**
 * @Description: 添加/加入 Fragment Pager适配器
 */
public class ShopManageOperateFgPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount reads only the length of this array, giving two pages.
     */
    private static final int[] TYPES = {0, 1};

    /**
     * Resolved once, at class initialization, through Helper.getStr. Index 0 is the add tab and
     * index 1 is the join tab, matching getItem.
     */
    private static final String[] TYPES_STR = {
            Helper.getStr(R.string.add_shop),
            Helper.getStr(R.string.join_shop)};

    public ShopManageOperateFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return AddShopFragment.newInstance();
        } else if (position == 1) {
            return JoinShopFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // On a data-set change, the ViewPager treats every page as moved, so the pages are
        // recreated instead of kept.
        return PagerAdapter.POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TYPES_STR[position];
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
