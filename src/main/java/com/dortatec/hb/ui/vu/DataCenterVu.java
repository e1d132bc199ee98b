/*
 * Hosts the data-center screen's tabs. inflateLayout inflates and binds the title bar, tabs and
 * pager, and initWidget attaches a pager adapter built from the caller's FragmentManager and links
 * the tabs to it. registerClickListener ignores its listener, so this screen exposes no clickable
 * controls through it.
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
import com.dortatec.hb.binddata.adapter.DataCenterFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class DataCenterVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_data_center, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }


    public void initWidget(FragmentManager fragmentManager) {
        DataCenterFgPagerAdapter adapter = new DataCenterFgPagerAdapter(fragmentManager);
        // The offscreen limit equals the adapter's page count, so every page stays created while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are created from the adapter's pages at once.
        tabLayout.setupWithViewPager(viewPager);
    }
}
