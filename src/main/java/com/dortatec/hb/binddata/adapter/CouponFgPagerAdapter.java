/*
 * Supplies three CouponFragment pages, one for each coupon status 0, 1 and 2, and titles each page
 * with the matching entry of STATUS_STR. The two arrays are indexed by page position in parallel,
 * so they must stay the same length.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.CouponFragment;

public class CouponFgPagerAdapter extends FragmentPagerAdapter {

    private static final int[] STATUS = new int[]{0, 1, 2};
    /**
     * The titles are looked up once, when the class is initialised.
     */
    private static final String[] STATUS_STR = new String[]{Helper.getStr(R.string.working),
            Helper.getStr(R.string.used), Helper.getStr(R.string.expired)};

    public CouponFgPagerAdapter(FragmentManager fm) {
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
        CouponFragment couponFragment = CouponFragment.newInstance();
        couponFragment.setStatus(STATUS[position]);
        return couponFragment;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as removed on
     * notifyDataSetChanged, so it rebuilds them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
