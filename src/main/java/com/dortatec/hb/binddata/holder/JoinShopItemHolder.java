/*
 * Caches the views of one shop row from item_join_shop. The rounded content layout is found first.
 * Within it are a second rounded image layout that holds the image, plus the shop name, main
 * goods, link man and apply-join texts. The inflating constructor creates the row detached and
 * delegates to the view constructor, which performs these lookups once. Getters expose each view,
 * including both rounded layouts, for the adapter's bind and click handling.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class JoinShopItemHolder extends RecyclerView.ViewHolder {

    private RoundRelativeLayout contentLayout;
    private RoundRelativeLayout imgLayout;
    private ImageView img;
    private TextView shopName;
    private TextView mainGoods;
    private TextView linkMan;
    private TextView applyJoin;

    public JoinShopItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot is false because RecyclerView attaches holder views itself.
        this(layoutInflater.inflate(R.layout.item_join_shop,viewGroup,false));
    }

    public JoinShopItemHolder(View itemView) {
        super(itemView);
        contentLayout = (RoundRelativeLayout) itemView.findViewById(R.id.contentLayout);
        // Found inside contentLayout and used as the search root for img, so img must be nested in
        // this layout.
        imgLayout = (RoundRelativeLayout) contentLayout.findViewById(R.id.imgLayout);
        img = (ImageView) imgLayout.findViewById(R.id.img);
        // The text views are searched from contentLayout rather than imgLayout, so they may sit
        // outside the image layout.
        shopName = (TextView) contentLayout.findViewById(R.id.shopName);
        mainGoods = (TextView) contentLayout.findViewById(R.id.mainGoods);
        linkMan = (TextView) contentLayout.findViewById(R.id.linkMan);
        applyJoin = (TextView) contentLayout.findViewById(R.id.applyJoin);
    }

    public RoundRelativeLayout getImgLayout() {
        return imgLayout;
    }

    public TextView getLinkMan() {
        return linkMan;
    }

    public TextView getMainGoods() {
        return mainGoods;
    }

    public TextView getShopName() {
        return shopName;
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getImg() {
        return img;
    }

    /**
     * Exposed separately so the apply-join text can have its own click handler apart from the row
     * container.
     */
    public TextView getApplyJoin() {
        return applyJoin;
    }
}
