/*
 * Holds the views of one order-management card inflated from item_order_manage. These cover the
 * seller name and status, the product image and info block, quantity and total, receiver name,
 * phone and address with their labels, a copy action, the order id, and two operation labels. The
 * View constructor resolves every child once and the getters return them. RecyclerView recycles
 * the holder, so binding code has to set each of these views for each position, or text from an
 * earlier order stays visible.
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

public class OrderManageItemHolder extends RecyclerView.ViewHolder {

    private RoundLinearLayout contentLayout;
    private TextView salesName;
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

    private TextView receiverNameDesc;
    private TextView receiverName;
    private TextView phone;
    private TextView copyInfo;

    private TextView addressDesc;
    private TextView address;

    private TextView orderId;

    private TextView leftOperate;
    private TextView rightOperate;

    public OrderManageItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false makes inflate return the card itself, with the parent's layout
        // params. True would return the parent.
        this(inflater.inflate(R.layout.item_order_manage,parent,false));
    }

    public OrderManageItemHolder(@NonNull View itemView) {
        super(itemView);
        // The root is cast to RoundLinearLayout and imgLayout to RoundRelativeLayout. Each field
        // type must match the class in the layout, or construction throws ClassCastException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        salesName = contentLayout.findViewById(R.id.salesName);
        status = contentLayout.findViewById(R.id.status);

        imgLayout = contentLayout.findViewById(R.id.imgLayout);
        // img is searched only inside imgLayout, so moving it out of that frame makes the lookup
        // return null.
        img = imgLayout.findViewById(R.id.img);
        infoLayout = contentLayout.findViewById(R.id.infoLayout);
        // name, specification and price are searched only inside infoLayout, which must therefore
        // contain all three.
        name = infoLayout.findViewById(R.id.name);
        specification = infoLayout.findViewById(R.id.specification);
        price = infoLayout.findViewById(R.id.price);

        num = contentLayout.findViewById(R.id.num);
        numDesc = contentLayout.findViewById(R.id.numDesc);
        totalPrice = contentLayout.findViewById(R.id.totalPrice);

        // The receiver, phone, copy and address views are searched from contentLayout rather than
        // from a sub-block. They may be placed anywhere in the card.
        receiverNameDesc = contentLayout.findViewById(R.id.receiverNameDesc);
        receiverName = contentLayout.findViewById(R.id.receiverName);
        phone = contentLayout.findViewById(R.id.phone);
        copyInfo = contentLayout.findViewById(R.id.copyInfo);
        addressDesc = contentLayout.findViewById(R.id.addressDesc);
        address = contentLayout.findViewById(R.id.address);
        // orderId is likewise found directly under contentLayout.
        orderId = contentLayout.findViewById(R.id.orderId);

        // Both operation labels are TextViews searched from contentLayout.
        leftOperate = contentLayout.findViewById(R.id.leftOperate);
        rightOperate = contentLayout.findViewById(R.id.rightOperate);
    }

    public RoundRelativeLayout getImgLayout() {
        return imgLayout;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getAddressDesc() {
        return addressDesc;
    }

    public TextView getOrderId() {
        return orderId;
    }

    public RoundLinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getAddress() {
        return address;
    }

    public TextView getSpecification() {
        return specification;
    }

    public TextView getRightOperate() {
        return rightOperate;
    }

    public TextView getSalesName() {
        return salesName;
    }

    public TextView getNum() {
        return num;
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public TextView getPhone() {
        return phone;
    }

    public TextView getReceiverName() {
        return receiverName;
    }

    public ImageView getImg() {
        return img;
    }

    public TextView getStatus() {
        return status;
    }

    public TextView getReceiverNameDesc() {
        return receiverNameDesc;
    }

    public TextView getNumDesc() {
        return numDesc;
    }

    public TextView getName() {
        return name;
    }

    public TextView getLeftOperate() {
        return leftOperate;
    }

    public TextView getTotalPrice() {
        return totalPrice;
    }

    public TextView getCopyInfo() {
        return copyInfo;
    }
}
