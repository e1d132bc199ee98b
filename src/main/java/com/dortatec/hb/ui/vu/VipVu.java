/*
 * Builds the membership screen: a looping carousel of membership products, a three-column grid
 * showing the rights of the product in view, a two-column goods grid, and a title bar that fades
 * in as the page scrolls. After inflateLayout, the owner supplies products through setVipRightData
 * and goods through setData. setVipRightData stores the product list that the page-change listener
 * indexes into. Swiping the carousel maps the pager position back into that list, reloads the
 * rights grid from the chosen product's source link and records selectedIndex, which
 * getSelectedIndex returns.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.VipGoodsAdapter;
import com.dortatec.hb.binddata.adapter.VipRightAdapter;
import com.dortatec.hb.binddata.adapter.VipRightsPagerAdapter;
import com.dortatec.hb.common.transformer.DepthPageTransformer;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.bean.VipRightListData;
import com.dortatec.hb.ui.view.RoundLinearLayout;
import com.dortatec.hb.ui.view.TitleBarLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class VipVu implements Vu {
    private VipRightAdapter rightAdapter;
    private VipGoodsAdapter adapter;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.introduceLayout)
    LinearLayout introduceLayout;
    @BindView(R.id.viewPager)
    UltraViewPager viewPager;
    @BindView(R.id.buyNow)
    TextView buyNow;
    @BindView(R.id.vipLayout)
    RoundLinearLayout vipLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.goodsLayout)
    RoundLinearLayout goodsLayout;
    @BindView(R.id.rightsView)
    RecyclerView rightsView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    public View view;
    private VipRightsPagerAdapter pagerAdapter;
    /**
     * Index into vipDataList of the product in view. It starts at 0, which matches the rights that
     * setVipRightData shows first.
     */
    private int selectedIndex;
    /**
     * Shared state: setVipRightData sets it, and the page listener reads it on every page change.
     */
    private List<SearchGoodsData> vipDataList;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_vip, container, false);
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    public void setBuyVip(boolean buyVip) {
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        buyNow.setOnClickListener(clickListener);
    }

    private void initWidget() {
        rightsView.setItemAnimator(new DefaultItemAnimator());
        rightsView.setLayoutManager(new GridLayoutManager(rightsView.getContext(), 3));
        // Nested scrolling is off so this grid scrolls with the outer NestedScrollView rather than
        // by itself.
        rightsView.setNestedScrollingEnabled(false);
        rightAdapter = new VipRightAdapter(rightsView.getContext());
        rightsView.setAdapter(rightAdapter);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The pager is made 4% wider than the screen; for example, 1080 px becomes 1123 once the
        // cast drops the fraction.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 1.04);
        viewPager.setLayoutParams(layoutParams);
        // Each page takes 0.6 of the pager width so the neighbouring pages show at the sides. The
        // 2.0 item ratio and automatic height let the pager size its height from the page width.
        viewPager.setMultiScreen(0.6f);
        viewPager.setItemRatio(2.0d);
        viewPager.setAutoMeasureHeight(true);
        // With the infinite loop the pager position can grow past the list size, which is why
        // onPageSelected reduces it modulo the size.
        viewPager.setInfiniteLoop(true);
        viewPager.setPageTransformer(false, new DepthPageTransformer());
        pagerAdapter = new VipRightsPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: with three products, position 7 gives 7 % 3 = 1, the second product.
                selectedIndex = position % vipDataList.size();
                // The rights list is derived from the selected product's source link, so each card
                // shows its own set of rights.
                rightAdapter.setData(VipRightListData.getData(vipDataList.get(selectedIndex).getProductVo().getSoureLink()));
                String levelId = Helper.getLevelId();
                // True only when the stored level id is non-empty and equals the selected
                // product's source link.
                setBuyVip(!TextUtils.isEmpty(levelId) && levelId.equals(vipDataList.get(selectedIndex).getProductVo().getSoureLink()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
        contentView.setNestedScrollingEnabled(false);
        adapter = new VipGoodsAdapter(contentView.getContext());
        contentView.setAdapter(adapter);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly over the first 150 dp of scroll: 75 dp of scroll makes the
                // title bar half opaque and 150 dp makes it fully opaque.
                titleBarLayout.setAlpha(((float) scrollY) / SizeUtils.dp2px(150));
            }
        });
    }

    public void setVipRightData(List<SearchGoodsData> dataList) {
        this.vipDataList = dataList;
        pagerAdapter.setData(dataList);
        // refresh makes the pager rebuild its pages from the new data.
        viewPager.refresh();
        // Before any swipe the rights grid shows the first product's rights; a null or empty list
        // passes null to the adapter.
        rightAdapter.setData(dataList == null || dataList.isEmpty() ? null : VipRightListData.getData(dataList.get(0).getProductVo().getSoureLink()));
    }

    public void setData(List<SearchGoodsData> data) {
        adapter.setData(data);
    }

    /**
     * Remains 0 until the first page change after setVipRightData.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }
}
