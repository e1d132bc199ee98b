/*
 * Supplies three FinanceManageFragment pages. Each page gets the time code at its position in
 * TIMES (1, 2 or 3) and the title at the same position in TIMES_STR, so the two arrays must be
 * kept aligned.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.FinanceManageFragment;

public class FinanceManageFgPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TIMES = new int[]{1, 2, 3};
    /**
     * The titles are resolved once, at class initialisation, and are shared by every instance.
     */
    private static final String[] TIMES_STR = new String[]{Helper.getStr(R.string.today),
            Helper.getStr(R.string.cur_week), Helper.getStr(R.string.cur_month)};

    public FinanceManageFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TIMES_STR[position];
    }

    @Override
    public int getCount() {
        return TIMES.length;
    }

    private Fragment getFragment(int position) {
        FinanceManageFragment financeManageFragment = FinanceManageFragment.newInstance();
        // The time code is set right after the fragment is created, so page 0 receives 1.
        financeManageFragment.setTimes(TIMES[position]);
        return financeManageFragment;
    }

    /**
     * POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds all of
     * them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
