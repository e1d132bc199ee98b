/*
 * Holds one shop verification row with an image, nick, phone and apply time, plus three separate
 * texts named agree, refuse and refused. The inflater constructor inflates the row and delegates
 * to the view constructor. That constructor finds every child inside a rounded content layout
 * once, so an adapter can reach each of them through the getters.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class VerifyShopItemHolder extends RecyclerView.ViewHolder {

    public VerifyShopItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_verify_shop, mViewGroup, false));
    }

    private RoundRelativeLayout contentLayout;
    private ImageView img;
    private TextView nick;
    private TextView phone;
    private TextView applyTime;
    private TextView agree;
    private TextView refuse;
    private TextView refused;

    public TextView getApplyTime() {
        return applyTime;
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getImg() {
        return img;
    }

    public TextView getPhone() {
        return phone;
    }

    public TextView getNick() {
        return nick;
    }

    public TextView getAgree() {
        return agree;
    }

    public TextView getRefused() {
        return refused;
    }

    public TextView getRefuse() {
        return refuse;
    }

    public VerifyShopItemHolder(@NonNull View itemView) {
        super(itemView);
        // All seven lookups after this one search only within contentLayout, so those views must
        // be its descendants, and a missing contentLayout throws NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        img = contentLayout.findViewById(R.id.img);
        nick = contentLayout.findViewById(R.id.nick);
        phone = contentLayout.findViewById(R.id.phone);
        applyTime = contentLayout.findViewById(R.id.applyTime);
        // refused and refuse are distinct views with distinct ids and getters, so binding code
        // must pick getRefused or getRefuse deliberately.
        refused = contentLayout.findViewById(R.id.refused);
        refuse = contentLayout.findViewById(R.id.refuse);
        agree = contentLayout.findViewById(R.id.agree);
    }
}
