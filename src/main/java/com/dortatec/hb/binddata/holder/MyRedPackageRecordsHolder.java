/*
 * Holds the views of one record row inflated from item_my_red_package_records: an icon, a
 * description and a time under a rounded container. The View constructor resolves them once and
 * the getters return the same instances for each recycled bind.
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

public class MyRedPackageRecordsHolder extends RecyclerView.ViewHolder {

    private RoundRelativeLayout contentLayout;
    private ImageView icon;
    private TextView desc;
    private TextView time;

    public MyRedPackageRecordsHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_my_red_package_records,parent,false));
    }

    public MyRedPackageRecordsHolder(@NonNull View itemView) {
        super(itemView);
        // The root container is cast to RoundRelativeLayout. If the layout declares another class,
        // construction throws ClassCastException. If the id is missing, the next lookup throws
        // NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        icon = contentLayout.findViewById(R.id.icon);
        desc = contentLayout.findViewById(R.id.desc);
        time = contentLayout.findViewById(R.id.time);
    }

    public TextView getTime() {
        return time;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getDesc() {
        return desc;
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }
}
