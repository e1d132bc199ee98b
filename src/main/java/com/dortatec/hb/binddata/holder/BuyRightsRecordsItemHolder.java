/*
 * Caches one purchase-record row from item_buy_rights_records: an icon, an info text and a time
 * text, nested in a rounded layout. Construction inflates without attaching and then resolves the
 * container before its children. Later bindings can then set values through the getters at no
 * lookup cost.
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

public class BuyRightsRecordsItemHolder extends RecyclerView.ViewHolder {

    private ImageView icon;
    private TextView time;
    private TextView info;
    private RoundRelativeLayout contentLayout;

    public BuyRightsRecordsItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Inflated against the parent but left detached, since RecyclerView adds the view when the
        // row is shown.
        this(layoutInflater.inflate(R.layout.item_buy_rights_records,viewGroup,false));
    }

    public BuyRightsRecordsItemHolder(View itemView) {
        super(itemView);
        // The remaining lookups are scoped to this layout, so the three child ids must sit inside
        // it.
        contentLayout = (RoundRelativeLayout) itemView.findViewById(R.id.contentLayout);
        icon = (ImageView) contentLayout.findViewById(R.id.icon);
        info = (TextView) contentLayout.findViewById(R.id.info);
        time = (TextView) contentLayout.findViewById(R.id.time);
    }

    public ImageView getIcon() {
        return icon;
    }


    public TextView getTime() {
        return time;
    }

    public TextView getInfo() {
        return info;
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }
}
