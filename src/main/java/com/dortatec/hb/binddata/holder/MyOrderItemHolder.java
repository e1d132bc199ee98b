/*
 * Holds the views of one order card inflated from item_my_order: shop name and status, an image
 * frame, an info block with name, specification and price, quantity and total texts, and two
 * operation labels. The View constructor finds each view once through its containers and the
 * getters return them. RecyclerView reuses the holder, so binding code has to set or clear every
 * view for each position, including the two operation labels.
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

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundLinearLayout;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class MyOrderItemHolder extends RecyclerView.ViewHolder {

    private RoundLinearLayout contentLayout;
    private TextView shopName;
    private TextView status;

    private RoundRelativeLayout imgLayout;
    private ImageView img;
    private LinearLayout infoLayout;
    private TextView name;
    private TextView specification;
    private TextView price;

    private TextView num;
    private TextView numDesc;
    private TextView totalPrice;

    private TextView leftOperate;
    private TextView rightOperate;

    public MyOrderItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false keeps the parent's layout params while letting RecyclerView attach
        // the card. True would make inflate return the parent.
        this(inflater.inflate(R.layout.item_my_order,parent,false));
    }

    public MyOrderItemHolder(@NonNull View itemView) {
        super(itemView);
        // The root container is cast to RoundLinearLayout, while imgLayout is cast to
        // RoundRelativeLayout. A different class in the layout makes construction throw
        // ClassCastException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        shopName = contentLayout.findViewById(R.id.shopName);
        status = contentLayout.findViewById(R.id.status);

        imgLayout = contentLayout.findViewById(R.id.imgLayout);
        // img is searched only inside imgLayout, so it must remain a child of that frame.
        img = imgLayout.findViewById(R.id.img);
        infoLayout = contentLayout.findViewById(R.id.infoLayout);
        // name, specification and price are searched only inside infoLayout. Moving one of them
        // outside the info block leaves its field null.
        name = infoLayout.findViewById(R.id.name);
        specification = infoLayout.findViewById(R.id.specification);
        price = infoLayout.findViewById(R.id.price);

        // num, numDesc, totalPrice and both operation labels are searched from contentLayout, so
        // they may sit anywhere in the card.
        num = contentLayout.findViewById(R.id.num);
        numDesc = contentLayout.findViewById(R.id.numDesc);
        totalPrice = contentLayout.findViewById(R.id.totalPrice);

        leftOperate = contentLayout.findViewById(R.id.leftOperate);
        rightOperate = contentLayout.findViewById(R.id.rightOperate);
    }

    public TextView getNumDesc() {
        return numDesc;
    }

    public RoundRelativeLayout getImgLayout() {
        return imgLayout;
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public TextView getStatus() {
        return status;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSpecification() {
        return specification;
    }

    public RoundLinearLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getImg() {
        return img;
    }

    public TextView getNum() {
        return num;
    }

    public TextView getTotalPrice() {
        return totalPrice;
    }

    public TextView getLeftOperate() {
        return leftOperate;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getShopName() {
        return shopName;
    }

    public TextView getRightOperate() {
        return rightOperate;
    }
}
