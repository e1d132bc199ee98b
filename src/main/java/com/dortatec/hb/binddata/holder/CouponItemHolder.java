/*
 * Caches the views of one coupon row. Lookups follow the layout's nesting: the content layout is
 * found from the row, the info layout inside it, and the coupon price and expired time inside the
 * info layout. The left-count text and bottom view are found directly in the content layout.
 * Getters expose each view for binding, including both layouts for show or hide changes.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class CouponItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private LinearLayout infoLayout;
    private TextView couponPrice;
    private TextView expiredTime;
    private View bottomView;
    private TextView leftNum;

    public CouponItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Not attached at inflation; RecyclerView attaches the row itself.
        this(layoutInflater.inflate(R.layout.item_coupon,viewGroup,false));
    }

    public CouponItemHolder(View itemView) {
        super(itemView);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
        infoLayout = (LinearLayout) contentLayout.findViewById(R.id.infoLayout);
        // Searched in infoLayout, not contentLayout, so these two ids must be descendants of the
        // info layout.
        couponPrice = (TextView) infoLayout.findViewById(R.id.couponPrice);
        expiredTime = (TextView) infoLayout.findViewById(R.id.expiredTime);
        // Searched from contentLayout, so this view may sit outside infoLayout.
        leftNum = (TextView) contentLayout.findViewById(R.id.leftNum);
        bottomView = (View) contentLayout.findViewById(R.id.bottomView);
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public TextView getLeftNum() {
        return leftNum;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getExpiredTime() {
        return expiredTime;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    /**
     * Exposed as a plain View, so callers can change visibility or size but no type-specific
     * properties.
     */
    public View getBottomView() {
        return bottomView;
    }
}
