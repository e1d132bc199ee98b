/*
 * Hosts the help-center screen: a title bar over a TabLayout linked to a ViewPager of fragment
 * pages. inflateLayout binds the views, then initWidget installs the pager adapter. No Unbinder is
 * kept, so the bindings are never released here.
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
import com.dortatec.hb.binddata.adapter.HelpCenterFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class HelpCenterVu implements Vu {

    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.activity_help_center, parentView, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }

    public void initWidget(FragmentManager fragmentManager) {
        HelpCenterFgPagerAdapter fgAdapter = new HelpCenterFgPagerAdapter(fragmentManager);
        // Setting the offscreen limit to the page count keeps every fragment page alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(fgAdapter.getCount());
        viewPager.setAdapter(fgAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

}
