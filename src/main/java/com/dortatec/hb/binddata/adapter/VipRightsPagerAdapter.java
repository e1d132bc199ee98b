/*
 * Shows a list of goods as ViewPager pages, one page per entry. setData stores the list reference
 * and does not notify the pager. For each position, instantiateItem inflates a fresh page, fills
 * its name, price and description from that entry's product, adds the page to the container and
 * returns it. The returned page serves as the key that isViewFromObject checks by identity and
 * that destroyItem removes.
 */
package com.dortatec.hb.binddata.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;

import java.util.List;

public class VipRightsPagerAdapter extends PagerAdapter {

    /**
     * Null until setData runs; getCount reports zero pages while it is null.
     */
    private List<SearchGoodsData> dataList;


    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new view rather than reusing one. With a null parent, the root's
        // XML layout attributes are not applied, so the container gives it default layout params
        // when it is added.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.fragment_vip,null);
        ((TextView)linearLayout.findViewById(R.id.name)).setText(dataList.get(position).getProductVo().getProductName());
        ((TextView)linearLayout.findViewById(R.id.price)).setText(String.format(Helper.getStr(R.string.price),dataList.get(position).getProductVo().getPrice()));
        ((TextView)linearLayout.findViewById(R.id.desc)).setText(dataList.get(position).getProductVo().getProductInfo());
        // PagerAdapter leaves attaching to instantiateItem, so the page has to be added here.
        // Because the view itself is returned, view == object in isViewFromObject holds exactly
        // for this page.
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the LinearLayout built in instantiateItem, so the cast holds and the
        // same view comes off the container.
        container.removeView((LinearLayout)object);
    }

    public void setData(List<SearchGoodsData> dataList) {
        this.dataList = dataList;
    }
}
