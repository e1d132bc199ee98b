/*
 * Supplies three DataCenterFragment pages whose time codes are 1, 2 and 3, titled today, current
 * week and current month. TIMES and TIMES_STR are parallel arrays read by page position.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.DataCenterFragment;

public class DataCenterFgPagerAdapter extends FragmentPagerAdapter {

    /**
     * The codes start at 1, so page 0 passes 1 to setTimes and page 2 passes 3.
     */
    private static final int[] TIMES = new int[]{1, 2, 3};
    private static final String[] TIMES_STR = new String[]{Helper.getStr(R.string.today),
            Helper.getStr(R.string.cur_week), Helper.getStr(R.string.cur_month)};

    public DataCenterFgPagerAdapter(FragmentManager fm) {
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
        DataCenterFragment dataCenterFragment = DataCenterFragment.newInstance();
        dataCenterFragment.setTimes(TIMES[position]);
        return dataCenterFragment;
    }

    /**
     * POSITION_NONE forces every page to be recreated whenever the pager's adapter is notified of
     * a change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
