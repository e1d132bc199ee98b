/*
 * Holds one VIP goods row with an image, price, name and sold count. After caching the views, the
 * view constructor resizes the image to a square based on the screen width. Every row built
 * through either constructor therefore gets the same image size, whatever size the layout itself
 * gives.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dortatec.hb.R;

public class VipGoodsItemHolder extends RecyclerView.ViewHolder {

    public VipGoodsItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_vip_goods, mViewGroup, false));
    }

    private LinearLayout contentLayout;
    private ImageView goodsImg;
    private TextView goodsPrice;
    private TextView goodsName;
    private TextView soldNum;

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public TextView getSoldNum() {
        return soldNum;
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public VipGoodsItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        goodsImg = contentLayout.findViewById(R.id.goodsImg);
        goodsPrice = contentLayout.findViewById(R.id.goodsPrice);
        soldNum = contentLayout.findViewById(R.id.soldNum);
        goodsName = contentLayout.findViewById(R.id.goodsName);
        // Must run after goodsImg is found, since it reads and rewrites that view's layout params.
        setImgSize();
    }

    /**
     * Subtracts 72dp of spacing from the screen width in pixels and halves the rest. For example,
     * a 1080 px wide screen at density 3 gives (1080 - 216) / 2 = 432 px per side, and integer
     * division drops any remainder.
     */
    private void setImgSize() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int margin = SizeUtils.dp2px(72);
        int imgSize = (screenWidth - margin) / 2;
        // Edits the params the inflated image already carries and sets them back, so the new width
        // and height take effect when the view is next laid out.
        ViewGroup.LayoutParams layoutParams = goodsImg.getLayoutParams();
        layoutParams.width = imgSize;
        layoutParams.height = imgSize;
        goodsImg.setLayoutParams(layoutParams);
    }
}
