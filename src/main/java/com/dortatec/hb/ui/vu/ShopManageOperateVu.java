/*
 * Shows a title bar with tabs over a ViewPager of fragment pages. inflateLayout only binds the
 * views, and the pager gets its adapter in initWidget, which needs a FragmentManager. So
 * initWidget must follow inflateLayout and come before setCurTab.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.ShopManageOperateFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class ShopManageOperateVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_shop_manage_operate, container, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    /**
     * The pager has no adapter until this runs, so tab selection before it has no pages to show.
     */
    public void initWidget(FragmentManager fm) {
        ShopManageOperateFgPagerAdapter shopManageOperateFgPagerAdapter = new ShopManageOperateFgPagerAdapter(fm);
        // The offscreen limit is set to the page count, so every page is kept alive and switching
        // tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(shopManageOperateFgPagerAdapter.getCount());
        viewPager.setAdapter(shopManageOperateFgPagerAdapter);

        // This runs after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only indexes 0 and 1 are handled. For example, 2 or -1 leaves the current page unchanged.
     */
    public void setCurTab(int tabIndex) {
        if (tabIndex == 0) {
            viewPager.setCurrentItem(0);
        } else if (tabIndex == 1) {
            viewPager.setCurrentItem(1);
        }
    }
}
