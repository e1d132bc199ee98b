/*
 * Builds the home tab: a header with sign-in and search buttons and shortcut sections, a
 * collapsing app bar, a tab strip over a view pager of goods categories, and a pull-to-refresh
 * layout around it. inflateLayout binds the views, keeps the Unbinder, and configures refresh and
 * the status-bar spacer, so it must run before any other method and before unBind. Pull-down
 * refresh is allowed only while the app bar is fully expanded, and load-more stays off until
 * loadMore(true) is called.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.HomeAnchorFgPagerAdapter;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class TabHomeFgVu implements Vu {

    public View view;
    /**
     * Returned by ButterKnife.bind in inflateLayout and released by unBind; null if inflateLayout
     * never ran.
     */
    private Unbinder unbinder;

    @BindView(R.id.signIn)
    ImageView signIn;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fom_refresh_layout)
    TwinklingRefreshLayout fomRefreshLayout;
    @BindView(R.id.superValuePurchaseLayout)
    LinearLayout superValuePurchaseLayout;
    @BindView(R.id.hbNewsLayout)
    LinearLayout hbNewsLayout;
    @BindView(R.id.todayHotLayout)
    LinearLayout todayHotLayout;
    @BindView(R.id.hotSalesLayout)
    LinearLayout hotSalesLayout;
    @BindView(R.id.welfareBazaarLayout)
    LinearLayout welfareBazaarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    View statusView;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.fragment_tab_home, parentView, false);
        unbinder = ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        signIn.setOnClickListener(listener);
        search.setOnClickListener(listener);
        superValuePurchaseLayout.setOnClickListener(listener);
        hbNewsLayout.setOnClickListener(listener);
        todayHotLayout.setOnClickListener(listener);
        hotSalesLayout.setOnClickListener(listener);
        welfareBazaarLayout.setOnClickListener(listener);
    }

    public void initWidget() {
        // Load-more starts disabled; only loadMore(true) turns it back on.
        fomRefreshLayout.setAutoLoadMore(false);
        fomRefreshLayout.setEnableLoadmore(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // e.g. -120 after scrolling up 120 px disables refresh until the bar is back at 0.
                // Over-scroll is switched off in both branches.
                if (verticalOffset >= 0) {
                    fomRefreshLayout.setEnableRefresh(true);
                    fomRefreshLayout.setEnableOverScroll(false);
                } else {
                    fomRefreshLayout.setEnableRefresh(false);
                    fomRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
        setStatusViewHeight();
    }

    private void setStatusViewHeight() {
        // On API 19 and above the spacer takes the status bar height so content starts below the
        // bar; older versions collapse it to zero.
        if (Build.VERSION.SDK_INT >= 19) {
            setStatusViewHeight(BarUtils.getStatusBarHeight());
        } else {
            setStatusViewHeight(0);
        }
    }

    private void setStatusViewHeight(int height) {
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = height;
        statusView.setLayoutParams(params);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        fomRefreshLayout.setOnRefreshListener(listener);
    }

    public void finishRefreshAndLoad(boolean isRefresh) {
        if (isRefresh) {
            fomRefreshLayout.finishRefreshing();
        } else {
            fomRefreshLayout.finishLoadmore();
        }
    }

    //处理加载更多状态
    public void loadMore(boolean hasMoreData) {
        // With more data, load-more is enabled and started at once; without it, both automatic and
        // manual load-more are turned off.
        if (hasMoreData) {
            fomRefreshLayout.setEnableLoadmore(true);
            fomRefreshLayout.startLoadMore();
        } else {
            fomRefreshLayout.setAutoLoadMore(false);
            fomRefreshLayout.setEnableLoadmore(false);
        }
    }

    public void setGoodsCategoryList(FragmentManager manager, List<GoodsCategoryInfo> list) {
        HomeAnchorFgPagerAdapter adapter = new HomeAnchorFgPagerAdapter(manager, list);
        // Keeping as many off-screen pages as the adapter has means every category page is
        // retained once created; ViewPager raises a limit below 1 to its default.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Selects the second page rather than the first; ViewPager clamps the index when the
        // adapter has fewer pages.
        viewPager.setCurrentItem(1);
    }

    public void unBind() {
        // Guarded because unbinder is only set in inflateLayout.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
