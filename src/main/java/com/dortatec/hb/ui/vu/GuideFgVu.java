/*
 * Builds the guide screen: a ViewPager of full-size images with a dot indicator and an enter
 * button. After inflateLayout binds the views, init(Context) stores the context. init() then
 * creates one ImageView per guide drawable, sets them as the pager's pages, and swaps the
 * indicator for the enter button on the last page. The caller registers the enter button's click
 * handler and calls unBind when done.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.FragmentImagedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class GuideFgVu implements Vu {

    public View view;
    /**
     * Read only by getImgView, so init(Context) must run before init() creates the pages.
     */
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.enter)
    TextView enter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup parentView) {
        view = inflater.inflate(R.layout.fragment_guide, parentView, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {
        enter.setOnClickListener(clickListener);
    }

    /**
     * Requires inflateLayout first, since it uses the bound viewPager, indicator and enter views.
     */
    public void init() {

        final List<ImageView> imgViewList = getImgList();
        FragmentImagedAdapter adapter = new FragmentImagedAdapter(imgViewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // 最后一页显示进入按钮并隐藏指示器
            @Override
            public void onPageSelected(int i) {
                // With two images the last index is 1: page 1 shows enter and hides the indicator,
                // and page 0 does the reverse.
                enter.setVisibility(i == imgViewList.size() - 1 ? View.VISIBLE : View.GONE);
                indicator.setVisibility(i == imgViewList.size() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Attached after setAdapter so the indicator can build its dots from the adapter's page
        // count.
        indicator.setViewPager(viewPager);
    }

    private List<ImageView> getImgList() {
        List<ImageView> imageList = new ArrayList<>();
        imageList.add(getImgView(R.drawable.img_guide_1));
        imageList.add(getImgView(R.drawable.img_guide_2));
        return imageList;
    }

    private ImageView getImgView(int res) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(res);
        return imageView;
    }

    public void unBind() {
        // A second call throws IllegalStateException from the binding's unbind, because nothing
        // here records that bindings were already cleared.
        if (unbinder != null)
            unbinder.unbind();
    }

}
