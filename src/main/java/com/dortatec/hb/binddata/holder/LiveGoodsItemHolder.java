/*
 * Holds the views of one goods row inflated from item_live_goods: the image frame, name, sales
 * count, coupon and price texts, two operation labels, a divider and an info block. The View
 * constructor finds every child once and the getters hand back those instances. RecyclerView
 * recycles the holder, so binding code has to set or reset each of these views for every position.
 * Otherwise a value left from the earlier row stays visible.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class LiveGoodsItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;

    private FrameLayout imgLayout;
    private ImageView goodsImg;
    private LinearLayout livingLayout;
    private TextView goodsNo;

    private TextView goodsName;
    private TextView soldNum;
    private LinearLayout couponLayout;
    private TextView couponPrice;
    private TextView goodsPrice;

    private TextView leftOperate;
    private TextView rightOperate;

    private View divider;
    private LinearLayout infoLayout;
    private TextView requestIntroduceNum;

    public LiveGoodsItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params apply but RecyclerView does the
        // attaching. Passing true would make inflate return the parent instead of the row.
        this(inflater.inflate(R.layout.item_live_goods,parent,false));
    }

    public LiveGoodsItemHolder(@NonNull View itemView) {
        super(itemView);
        // Each result type is taken from the field it is assigned to. A layout view of another
        // class therefore fails with ClassCastException here, when the holder is built, not later
        // at bind time.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        imgLayout = contentLayout.findViewById(R.id.imgLayout);
        // goodsImg, goodsNo and livingLayout are searched only inside imgLayout. If one of them is
        // moved out of that frame, its lookup returns null.
        goodsImg = imgLayout.findViewById(R.id.goodsImg);
        goodsNo = imgLayout.findViewById(R.id.goodsNo);
        livingLayout = imgLayout.findViewById(R.id.livingLayout);
        goodsName = contentLayout.findViewById(R.id.goodsName);
        soldNum = contentLayout.findViewById(R.id.soldNum);
        couponLayout = contentLayout.findViewById(R.id.couponLayout);
        // couponPrice is looked up in couponLayout rather than contentLayout, so it must stay a
        // descendant of the coupon container.
        couponPrice = couponLayout.findViewById(R.id.couponPrice);
        goodsPrice = contentLayout.findViewById(R.id.goodsPrice);

        leftOperate = contentLayout.findViewById(R.id.leftOperate);
        rightOperate = contentLayout.findViewById(R.id.rightOperate);
        divider = contentLayout.findViewById(R.id.divider);

        infoLayout = contentLayout.findViewById(R.id.infoLayout);
        // requestIntroduceNum is searched from contentLayout, not from infoLayout. It may
        // therefore sit anywhere in the row, inside the info block or outside it.
        requestIntroduceNum = contentLayout.findViewById(R.id.requestIntroduceNum);
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    public View getDivider() {
        return divider;
    }

    public TextView getLeftOperate() {
        return leftOperate;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getRightOperate() {
        return rightOperate;
    }

    public TextView getGoodsNo() {
        return goodsNo;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public FrameLayout getImgLayout() {
        return imgLayout;
    }

    public LinearLayout getLivingLayout() {
        return livingLayout;
    }

    public LinearLayout getCouponLayout() {
        return couponLayout;
    }

    public TextView getSoldNum() {
        return soldNum;
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public TextView getRequestIntroduceNum() {
        return requestIntroduceNum;
    }
}
