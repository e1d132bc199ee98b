/*
 * Pages a list of ImageViews supplied by the caller, and each page is the list's view itself. A
 * view is added to the container when the pager needs that page and removed when the pager drops
 * it. Because the same view object comes back each time, a page is never built twice.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class FragmentImagedAdapter extends PagerAdapter {

    private List<ImageView> mList;

    public FragmentImagedAdapter(List<ImageView> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mList.get(position);
        // The view is returned as the page key, which isViewFromObject matches by identity.
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal looks the view up by position in the same list, so the list must not be
        // reordered while pages are shown.
        container.removeView(mList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
