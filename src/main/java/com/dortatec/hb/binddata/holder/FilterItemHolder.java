/*
 * Holds one filter option row: an icon and a description inside a LinearLayout. The inflating
 * constructor passes a detached item_filter view to the view constructor. The view constructor
 * finds the container and then its two children. The getters give the adapter these references for
 * binding and click handling.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class FilterItemHolder extends RecyclerView.ViewHolder {


    private LinearLayout contentView;
    private ImageView icon;
    private TextView desc;

    public FilterItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot is false because RecyclerView attaches holder views itself.
        this(layoutInflater.inflate(R.layout.item_filter,viewGroup,false));
    }

    public FilterItemHolder(View itemView) {
        super(itemView);
        // Both later lookups run inside this layout, so a missing id here makes them throw.
        contentView = (LinearLayout) itemView.findViewById(R.id.contentView);
        icon = (ImageView) contentView.findViewById(R.id.icon);
        desc = (TextView) contentView.findViewById(R.id.desc);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getDesc() {
        return desc;
    }
}
