/*
 * Hosts the coupon screen's tabs. inflateLayout inflates and binds the views,
 * registerClickListener hooks up the add button, and initWidget attaches a pager adapter and links
 * the tabs to it. initWidget needs the caller's FragmentManager and must run after inflateLayout.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.CouponFgPagerAdapter;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class CouponVu implements Vu {
    public View view;

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.addCoupon)
    RelativeLayout addCoupon;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_coupon, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        addCoupon.setOnClickListener(listener);
    }

    public void initWidget(FragmentManager fragmentManager) {
        CouponFgPagerAdapter adapter = new CouponFgPagerAdapter(fragmentManager);
        // The limit equals the page count, so every page stays alive off screen. For example, with
        // three pages all three stay created, and a tab's fragment is not destroyed when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are created from the adapter's pages and titles right
        // away.
        tabLayout.setupWithViewPager(viewPager);
    }
}
