/*
 * Supplies two pager tabs for the goods management screen, each a GoodsManageFragment set to a
 * status code. STATUS and STATUS_STR are read by the same index, so tab 0 is titled in_sale with
 * status 1 and tab 1 is titled not_on_shelves with status 0. A new fragment is built whenever the
 * pager asks for an item.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.GoodsManageFragment;

public class GoodsManageFgPagerAdapter extends FragmentPagerAdapter {

    /**
     * Sets the tab count and must stay as long as STATUS_STR, because getPageTitle indexes that
     * array with the same position.
     */
    private static final int[] STATUS = {1,0};
    /**
     * The title strings are looked up once, when the class is initialized, and are not refreshed
     * later.
     */
    private static final String[] STATUS_STR = {Helper.getStr(R.string.in_sale),
            Helper.getStr(R.string.not_on_shelves)};

    public GoodsManageFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return STATUS_STR[position];
    }

    @Override
    public int getCount() {
        return STATUS.length;
    }

    private Fragment getFragment(int position) {
        GoodsManageFragment fragment = GoodsManageFragment.newInstance();
        fragment.setStatus(STATUS[position]);
        return fragment;
    }

    /**
     * POSITION_NONE marks every page as changed, so on notifyDataSetChanged the pager removes each
     * page and adds it again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
