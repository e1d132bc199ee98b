/*
 * Pages between two fragments: live red package at index 0 and drainage red package at index 1,
 * with their tab titles held in NAMES. The page count is the length of NAMES, so the titles and
 * the getItem branches must stay in step.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.DrainageRedPackageFragment;
import com.dortatec.hb.ui.fragment.LiveRedPackageFragment;

/**
 * @Description: 发红包Fragment Pager适配器
 */

public class SendRedPackageFgPagerAdapter extends FragmentPagerAdapter {

    /**
     * Built once, when the class is first initialized, from whatever Helper.getStr returns then.
     * Later changes to the strings do not update these titles.
     */
    private static final String[] NAMES = {
            Helper.getStr(R.string.live_red_package),
            Helper.getStr(R.string.drainage_red_package)};

    public SendRedPackageFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return LiveRedPackageFragment.newInstance();
        } else if (position == 1) {
            return DrainageRedPackageFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged, tells the ViewPager that no current page keeps its position, so
        // each page is dropped and requested again through getItem.
        return PagerAdapter.POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes NAMES directly, so the ViewPager must only ask for positions below getCount.
        return NAMES[position];
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }
}
