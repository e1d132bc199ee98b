/*
 * Supplies the tabs of the buyer order screen. Each page is a new MyOrderFragment given the status
 * value at the same index in STATUS and titled by the matching STATUS_STR entry, and getIndex maps
 * a status back to its tab.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.MyOrderFragment;

public class MyOrderFgPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab order of status filters; 5 backs the all-orders tab at index 0, and STATUS_STR must keep
     * the same order and length.
     */
    private static final int[] STATUS = {5, 0, 1, 2, 3};
    private static final String[] STATUS_STR = {Helper.getStr(R.string.all), Helper.getStr(R.string.wait_pay), Helper.getStr(R.string.wait_send), Helper.getStr(R.string.wait_receive), Helper.getStr(R.string.completed)};

    public MyOrderFgPagerAdapter(FragmentManager fm) {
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

    private Fragment getFragment(int index) {
        MyOrderFragment fragment = MyOrderFragment.newInstance();
        fragment.setStatus(STATUS[index]);
        return fragment;
    }

    /**
     * Linear search, e.g. status 2 returns 3; a status not in the table falls back to 0, the
     * all-orders tab.
     */
    public int getIndex(int status) {
        for (int i = 0; i < STATUS.length; i++) {
            if (STATUS[i] == status)
                return i;
        }

        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat each page as changed on notifyDataSetChanged, so it
        // drops and re-adds them instead of keeping them in place.
        return POSITION_NONE;
    }
}
