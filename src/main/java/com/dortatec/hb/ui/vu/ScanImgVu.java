/*
 * Shows a list of image strings in a swipeable ViewPager through a PhotoViewAdapter. inflateLayout
 * binds the pager and attaches the adapter, so setData, setCurPosition and addOnPageChangeListener
 * work only after it has run.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.PhotoViewAdapter;

import java.util.List;

public class ScanImgVu implements Vu {
    public View view;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initWidget, so it stays null until inflateLayout runs, and setData called earlier
     * would throw NullPointerException.
     */
    private PhotoViewAdapter photoViewAdapter;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_scan_img, container, false);
        // Binding must come before initWidget, because viewPager is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    private void initWidget() {
        photoViewAdapter = new PhotoViewAdapter(viewPager.getContext());
        viewPager.setAdapter(photoViewAdapter);
    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {

    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setCurPosition(int curPosition) {
        // Any exception from setCurrentItem is logged with its message and swallowed, so the pager
        // simply stays on its current page.
        try {
            viewPager.setCurrentItem(curPosition);
        } catch (Exception e) {
            LogUtils.e("设置当前显示位置异常：" + e.getMessage());
        }
    }

    public void setData(List<String> data) {
        photoViewAdapter.setData(data);
    }
}
