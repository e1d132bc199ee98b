/*
 * Holds one VIP rights row in a RecyclerView: an icon and a description inside a content layout.
 * The inflater constructor inflates the row without attaching it and delegates to the view
 * constructor, which caches the three views for binding through the getters.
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

public class VipRightsItemHolder extends RecyclerView.ViewHolder {

    public VipRightsItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_vip_rights, mViewGroup, false));
    }

    private LinearLayout contentLayout;
    private ImageView icon;
    private TextView desc;

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getDesc() {
        return desc;
    }

    public VipRightsItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        // icon and desc are searched only beneath contentLayout, so a missing contentLayout throws
        // NullPointerException here.
        icon = contentLayout.findViewById(R.id.icon);
        desc = contentLayout.findViewById(R.id.desc);
    }
}
