/*
 * Supplies the seller order-management tabs. Each page is a new OrderManageFragment set to the
 * status at its index in STATUS and titled by the same index in STATUS_STR; with no all-orders
 * tab, each status value equals its tab index.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.OrderManageFragment;

public class OrderManageFgPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexes of STATUS and STATUS_STR must line up, and getCount follows STATUS.
     */
    private static final int[] STATUS = {0, 1, 2, 3};
    private static final String[] STATUS_STR = {Helper.getStr(R.string.wait_pay), Helper.getStr(R.string.wait_send), Helper.getStr(R.string.wait_receive), Helper.getStr(R.string.completed)};

    public OrderManageFgPagerAdapter(FragmentManager fm) {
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
        OrderManageFragment fragment = OrderManageFragment.newInstance();
        fragment.setStatus(STATUS[index]);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
