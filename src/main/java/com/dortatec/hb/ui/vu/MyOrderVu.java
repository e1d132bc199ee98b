/*
 * Hosts a tabbed pager of order pages. inflateLayout only inflates the layout and binds the title
 * bar, tabs and pager. The host must then call initWidget with a FragmentManager and a starting
 * index, because the pager has no adapter until that call.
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
import com.dortatec.hb.binddata.adapter.MyOrderFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class MyOrderVu implements Vu {

    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup rootView) {
        view = inflater.inflate(R.layout.activity_my_order, rootView, false);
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
    public void registerClickListener(View.OnClickListener onClickListener) {

    }

    public void initWidget(FragmentManager fragmentManager, int defaultIndex) {
        MyOrderFgPagerAdapter adapter = new MyOrderFgPagerAdapter(fragmentManager);
        // Setting the offscreen limit to the page count keeps every page within reach of the
        // current one. Fragments are therefore not rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // defaultIndex is converted through adapter.getIndex before use, rather than treated as a
        // pager position directly.
        viewPager.setCurrentItem(adapter.getIndex(defaultIndex));
    }
}
