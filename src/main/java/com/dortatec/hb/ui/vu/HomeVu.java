/*
 * Runs the main screen: a ViewPager of tab fragments driven by a bottom bar of five tab layouts,
 * plus a live tips view below the status bar. inflateLayout binds the views, registerClickListener
 * gives all five tabs one shared listener, and initWidget installs the pager adapter and a page
 * listener. Every page change, whether swiped or set through setCurrentItem, reaches
 * setTabSelected, which recolours the bar using curIndex as the previously selected page.
 * setLivingTipsData passes live data straight to the tips view.
 */
package com.dortatec.hb.ui.vu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.TabFragmentPagerAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.mode.event.RefreshUserInfoEvent;
import com.dortatec.hb.ui.view.LivingTipsView;

import org.greenrobot.eventbus.EventBus;

public class HomeVu implements Vu {

    private View view;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabHomeLayout)
    LinearLayout tabHomeLayout;
    @BindView(R.id.tabSameCityLayout)
    LinearLayout tabSameCityLayout;
    @BindView(R.id.tabLiveLayout)
    LinearLayout tabLiveLayout;
    @BindView(R.id.tabMallLayout)
    LinearLayout tabMallLayout;
    @BindView(R.id.tabMineLayout)
    LinearLayout tabMineLayout;
    @BindView(R.id.tabHomeIcon)
    ImageView tabHomeIcon;
    @BindView(R.id.tabSameCityIcon)
    ImageView tabSameCityIcon;
    @BindView(R.id.tabLiveIcon)
    ImageView tabLiveIcon;
    @BindView(R.id.tabMallIcon)
    ImageView tabMallIcon;
    @BindView(R.id.tabMineIcon)
    ImageView tabMineIcon;
    @BindView(R.id.tabHomeText)
    TextView tabHomeText;
    @BindView(R.id.tabSameCityText)
    TextView tabSameCityText;
    @BindView(R.id.tabMallText)
    TextView tabMallText;
    @BindView(R.id.tabMineText)
    TextView tabMineText;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.livingTipsView)
    LivingTipsView livingTipsView;

    /**
     * Index of the page whose tab is highlighted. setTabSelected resets this tab before storing
     * the new index, and it starts at 0, the first page.
     */
    private int curIndex = 0;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.activity_home, parentView, false);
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
        // One listener serves all five tabs, so it must tell them apart by the clicked view.
        tabHomeLayout.setOnClickListener(clickListener);
        tabSameCityLayout.setOnClickListener(clickListener);
        tabLiveLayout.setOnClickListener(clickListener);
        tabMallLayout.setOnClickListener(clickListener);
        tabMineLayout.setOnClickListener(clickListener);
    }

    public void initWidget(FragmentManager fragmentManager) {
        setLiveTipMarginTop();

        TabFragmentPagerAdapter fgAdapter = new TabFragmentPagerAdapter(fragmentManager);
        // The offscreen limit equals the page count, so every tab fragment stays alive while
        // switching.
        viewPager.setOffscreenPageLimit(fgAdapter.getCount());
        viewPager.setAdapter(fgAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setTabSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // curIndex is still 0 here on the first call, because only the page listener added above
        // changes it, so the pager opens on page 0.
        viewPager.setCurrentItem(curIndex);
    }

    // 沉浸式状态栏下，提示视图的上边距需加上状态栏高度
    private void setLiveTipMarginTop() {
        // On KITKAT and later the status bar height is added to this base margin. For example, a
        // 10 px margin and a 24 px bar give a 34 px top margin, while older versions keep the
        // layout's own margin.
        int margin = (int) Helper.getDimen(R.dimen.live_tips_margin_top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast assumes the tips view sits in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livingTipsView.getLayoutParams();
            layoutParams.topMargin = BarUtils.getStatusBarHeight() + margin;
            livingTipsView.setLayoutParams(layoutParams);
        }
    }

    // 高亮新选中的标签，再把之前选中的标签恢复为普通状态
    private void setTabSelected(int position) {
        // Light status bar mode is switched on only for page 3 and off for every other page, and
        // the view's context must be an Activity for this cast.
        BarUtils.setStatusBarLightMode((Activity) view.getContext(), position == 3);
        // Only pages 0 to 3 have tab icons and texts to recolour here, and other positions match
        // no case.
        switch (position) {
            case 0:
                tabHomeIcon.setImageResource(R.drawable.icon_tab_home_selected);
                tabHomeText.setTextColor(Helper.getColor(R.color.color_selected));
                break;
            case 1:
                tabSameCityIcon.setImageResource(R.drawable.icon_tab_same_city_selected);
                tabSameCityText.setTextColor(Helper.getColor(R.color.color_selected));
                break;
            case 2:
                tabMallIcon.setImageResource(R.drawable.icon_tab_mall_selected);
                tabMallText.setTextColor(Helper.getColor(R.color.color_selected));
                break;
            case 3:
                tabMineIcon.setImageResource(R.drawable.icon_tab_mine_selected);
                tabMineText.setTextColor(Helper.getColor(R.color.color_selected));
                // Opening page 3 also posts RefreshUserInfoEvent so a subscriber can reload user
                // data.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                break;
        }

        // For example, moving from page 0 to 3 highlights tab 3 above, then this switch sets tab 0
        // back to normal, and curIndex becomes 3.
        switch (curIndex) {
            case 0:
                tabHomeIcon.setImageResource(R.drawable.icon_tab_home_normal);
                tabHomeText.setTextColor(Helper.getColor(R.color.color_normal));
                break;
            case 1:
                tabSameCityIcon.setImageResource(R.drawable.icon_tab_same_city_normal);
                tabSameCityText.setTextColor(Helper.getColor(R.color.color_normal));
                break;
            case 2:
                tabMallIcon.setImageResource(R.drawable.icon_tab_mall_normal);
                tabMallText.setTextColor(Helper.getColor(R.color.color_normal));
                break;
            case 3:
                tabMineIcon.setImageResource(R.drawable.icon_tab_mine_normal);
                tabMineText.setTextColor(Helper.getColor(R.color.color_normal));
                break;
        }
        curIndex = position;
    }

    public void setCurrentItem(int position) {
        // false jumps without smooth scrolling. The page listener still runs for a changed page,
        // so the tab colours update through setTabSelected.
        viewPager.setCurrentItem(position, false);
    }

    /*
     *设置直播提示视图的数据
     */
    public void setLivingTipsData(LiveData data) {
        livingTipsView.setData(data);
    }
}
