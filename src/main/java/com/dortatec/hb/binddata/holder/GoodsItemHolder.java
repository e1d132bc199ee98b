/*
 * Caches the views of one goods card. Lookups follow a three-level tree. The content layout comes
 * from the row; the image layout is inside it, and the goods image and living layout are inside
 * the image layout. Name, sold count, coupon layout, coupon price, goods price, the go-to-buy text
 * and the divider are found directly within the content layout. The adapter uses the getters to
 * fill these views and toggle them, such as the coupon and living layouts, for each position.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class GoodsItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private FrameLayout imgLayout;
    private LinearLayout livingLayout;
    private ImageView goodsImg;
    private View divider;
    private TextView gotoBuy;
    private TextView goodsPrice;
    private TextView goodsName;
    private TextView soldNum;
    private LinearLayout couponLayout;
    private TextView couponPrice;

    public GoodsItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot is false; RecyclerView attaches holder views itself.
        this(layoutInflater.inflate(R.layout.item_goods,viewGroup,false));
    }

    public GoodsItemHolder(View itemView) {
        super(itemView);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
        // Resolved before goodsImg and livingLayout, which are searched only inside it.
        imgLayout = (FrameLayout) contentLayout.findViewById(R.id.imgLayout);
        // Because the search starts at imgLayout, the goods image must be its descendant; placing
        // it elsewhere in item_goods returns null.
        goodsImg = (ImageView) imgLayout.findViewById(R.id.goodsImg);
        livingLayout = (LinearLayout) imgLayout.findViewById(R.id.livingLayout);
        goodsName = (TextView) contentLayout.findViewById(R.id.goodsName);
        soldNum = (TextView) contentLayout.findViewById(R.id.soldNum);
        // The coupon layout and coupon price are looked up separately. A caller can hide the whole
        // layout while the price view still holds a reference for binding.
        couponLayout = (LinearLayout) contentLayout.findViewById(R.id.couponLayout);
        couponPrice = (TextView) contentLayout.findViewById(R.id.couponPrice);
        goodsPrice = (TextView) contentLayout.findViewById(R.id.goodsPrice);
        gotoBuy = (TextView) contentLayout.findViewById(R.id.gotoBuy);
        // The divider is cached like the other views, so an adapter can set its visibility per
        // position.
        divider = (View) contentLayout.findViewById(R.id.divider);
    }

    public FrameLayout getImgLayout() {
        return imgLayout;
    }

    public TextView getGotoBuy() {
        return gotoBuy;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public LinearLayout getLivingLayout() {
        return livingLayout;
    }

    public LinearLayout getCouponLayout() {
        return couponLayout;
    }

    public TextView getCouponPrice() {
        return couponPrice;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    public View getDivider() {
        return divider;
    }

    public TextView getSoldNum() {
        return soldNum;
    }
}
