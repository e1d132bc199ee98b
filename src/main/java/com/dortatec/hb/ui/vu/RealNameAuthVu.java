/*
 * Shows real-name verification as a tabbed, swipeable pager of fragments. After inflateLayout
 * binds the title bar, tabs and pager, the owner calls initWidget with a FragmentManager to attach
 * the adapter and link the tabs to the pager. setVerificationInfo then switches to a fixed view
 * for a record whose status is not -1: it hides the tabs, selects the page matching the record's
 * type and turns off swiping.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.RealNameAuthFgPagerAdapter;
import com.dortatec.hb.mode.bean.VerificationInfo;
import com.dortatec.hb.ui.view.ScrollableViewPager;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class RealNameAuthVu implements Vu {
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ScrollableViewPager viewPager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        view = inflater.inflate(R.layout.activity_shop_manage_operate, parent, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    public void initWidget(FragmentManager fm) {
        RealNameAuthFgPagerAdapter adapter = new RealNameAuthFgPagerAdapter(fm);
        // Keeps every adapter page alive offscreen, so moving between tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setScrollable(true);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setVerificationInfo(VerificationInfo info) {
        if (info == null) return;
        // A status of -1 leaves the tabs visible and swiping enabled, just as initWidget set them.
        if (info.getStatus() == -1) return;
        tabLayout.setVisibility(View.GONE);

        // Relies on initWidget having set the adapter first; without one, the page selection has
        // nothing to act on.
        setCurTab(info.getType());
        viewPager.setScrollable(false);
    }

    public void setCurTab(int index) {
        // Type 1 selects the first page; any other value, including 0 or 2, selects the second.
        if (index == 1) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }
}
