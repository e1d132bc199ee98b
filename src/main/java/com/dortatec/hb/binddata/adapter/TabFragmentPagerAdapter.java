/*
 * Supplies the four main tab fragments to a ViewPager: home at 0, same city at 1, mall at 2 and
 * mine at 3. getCount is fixed at four to match the getItem branches.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.dortatec.hb.ui.fragment.TabHomeFragment;
import com.dortatec.hb.ui.fragment.TabMallFragment;
import com.dortatec.hb.ui.fragment.TabMineFragment;
import com.dortatec.hb.ui.fragment.TabSameCityFragment;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {//首页
            return TabHomeFragment.newInstance();
        } else if (position == 1) {//同城
            return TabSameCityFragment.newInstance();
        } else if (position == 2) {//商城
            return TabMallFragment.newInstance();
        } else if (position == 3) {//我的
            return TabMineFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of getItem branches above.
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes a data-set change drop and recreate all four tab pages instead of keeping them.
        return PagerAdapter.POSITION_NONE;
    }
}
