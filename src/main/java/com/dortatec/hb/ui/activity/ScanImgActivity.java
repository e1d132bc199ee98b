/*
 * Shows a list of images in a pager, starting at an index read from the launching Intent. init
 * pulls the string list under IMG_URI_LIST and the index under POSITION, which defaults to 0. If
 * the list is missing or empty, init logs and stops. Otherwise it passes both values to vu. A
 * page-change listener keeps curPosition equal to the selected page as the user swipes.
 */
package com.dortatec.hb.ui.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.base.BasePresenterFgAppCompatActivity;
import com.dortatec.hb.ui.vu.ScanImgVu;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 图片放大
 */
public class ScanImgActivity extends BasePresenterFgAppCompatActivity<ScanImgVu> {

    /**
     * Callers must use these Intent keys: an int index, and an ArrayList of strings set with
     * putStringArrayListExtra so getStringArrayListExtra can read it back.
     */
    public static final String POSITION = "position";
    public static final String IMG_URI_LIST = "imgUriList";

    private int curPosition;
    private List<String> imgUriList;

    @Override
    protected Class<ScanImgVu> getVuClass() {
        return ScanImgVu.class;
    }

    @Override
    protected void onBindVu() {
        super.onBindVu();
        init();
    }

    @Override
    protected void afterResume() {
        super.afterResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void beforePause() {
        super.beforePause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroyVu() {
        super.onDestroyVu();
    }

    @Override
    public void onClick(View v) {
        setEnable(v);
        switch (v.getId()) {

        }
    }

    /**
     * 这里只传递图片列表uri和图片位置
     */
    protected void init() {
        if (getIntent() != null) {
            imgUriList = getIntent().getStringArrayListExtra(IMG_URI_LIST);
            curPosition = getIntent().getIntExtra(POSITION, 0);
        }

        // A null list (extra absent) and an empty list both end init here, before any data or
        // listener is attached.
        if (imgUriList == null || imgUriList.isEmpty()) {
            LogUtils.e("图片列表为空，请检查！");
            return;
        }

        vu.setData(imgUriList);
        vu.setCurPosition(curPosition);

        vu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only onPageSelected does work here; i is the index of the newly selected page.
                curPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
