/*
 * Supplies two auth tabs: position 0 builds a PersonalAuthFragment and position 1 an
 * EnterpriseAuthFragment, with titles from TYPES_STR at the same index.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.ui.fragment.EnterpriseAuthFragment;
import com.dortatec.hb.ui.fragment.PersonalAuthFragment;

public class RealNameAuthFgPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the length is read, setting the page count to 2; getItem keys on position alone.
     */
    private static final int[] TYPES = {1, 2};
    private static final String[] TYPES_STR = {Helper.getStr(R.string.personal_auth), Helper.getStr(R.string.enterprise_auth)};

    public RealNameAuthFgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0)
            return PersonalAuthFragment.newInstance();
        else if(position == 1)
            return EnterpriseAuthFragment.newInstance();

        // Positions other than 0 and 1 return null; getCount keeps the pager within those two.
        return null;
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add both pages on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
