/*
 * Holds the order-management screen's title bar, tab strip and pager, which inflateLayout binds
 * after inflating the layout. initWidget must be called after inflateLayout with a
 * FragmentManager. It builds an OrderManageFgPagerAdapter, sets it on the pager and links the tabs
 * to the pager. No clicks are wired here and no unbinder is kept.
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
import com.dortatec.hb.binddata.adapter.OrderManageFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class OrderManageVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_order_manage, container, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context mContext) {

    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    public void initWidget(FragmentManager fragmentManager) {
        OrderManageFgPagerAdapter adapter = new OrderManageFgPagerAdapter(fragmentManager);
        // Setting the offscreen limit to the full page count keeps every page alive once it has
        // been created, so switching tabs does not rebuild pages.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
