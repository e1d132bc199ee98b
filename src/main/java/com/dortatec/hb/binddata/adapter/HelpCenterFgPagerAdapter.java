/*
 * Supplies the four help-center tabs, each a HelpCenterFragment given the group type that matches
 * its title. getCount comes from TYPES and getPageTitle reads TYPES_STR at the same position, so
 * the two arrays act as one table of (type, title) pairs. Titles are looked up once, when the
 * class is initialized.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.HelpCenterInfo;
import com.dortatec.hb.ui.fragment.HelpCenterFragment;

public class HelpCenterFgPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each tab passes the group type of its title. TYPES sets the tab count and must stay as long
     * as TYPES_STR.
     */
    private static final int[] TYPES = {HelpCenterInfo.T_I_WANT_LIVE, HelpCenterInfo.T_SAFETY_GUARANTEE,
            HelpCenterInfo.T_ACCOUNT_MANAGE, HelpCenterInfo.T_LAWS_AND_REGULATIONS};
    /**
     * Must stay in the same order as TYPES: entry i titles the tab whose fragment receives
     * TYPES[i].
     */
    private static final String[] TYPES_STR = {
            Helper.getStr(R.string.i_want_live),
            Helper.getStr(R.string.safety_guarantee),
            Helper.getStr(R.string.account_manage),
            Helper.getStr(R.string.laws_and_regulations)
    };

    public HelpCenterFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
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

    /**
     * A new fragment is created on each call, and its type is set before it is returned to the
     * pager.
     */
    private Fragment getFragment(int position) {
        HelpCenterFragment fragment = HelpCenterFragment.newInstance();
        fragment.setType(TYPES[position]);
        return fragment;
    }

    /**
     * Returning POSITION_NONE makes the pager remove and re-add every page whenever
     * notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
