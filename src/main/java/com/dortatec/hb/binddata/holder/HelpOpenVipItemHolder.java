/*
 * Holds one row from item_help_open_vip: a name text, a status image and a divider inside a
 * RelativeLayout. The inflating constructor passes the detached row to the view constructor. That
 * constructor finds the container first and then its three children. Getters hand these cached
 * views to the adapter for binding.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class HelpOpenVipItemHolder extends RecyclerView.ViewHolder {

    private RelativeLayout contentView;
    private TextView name;
    private ImageView status;
    private View divider;

    public HelpOpenVipItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Not attached at inflation; RecyclerView adds the row itself.
        this(layoutInflater.inflate(R.layout.item_help_open_vip,viewGroup,false));
    }

    public HelpOpenVipItemHolder(View itemView) {
        super(itemView);
        // The next three lookups search only within this container.
        contentView = (RelativeLayout) itemView.findViewById(R.id.contentView);
        name = (TextView) contentView.findViewById(R.id.name);
        status = (ImageView) contentView.findViewById(R.id.status);
        divider = (View) contentView.findViewById(R.id.divider);
    }

    public TextView getName() {
        return name;
    }

    public ImageView getStatus() {
        return status;
    }

    public RelativeLayout getContentView() {
        return contentView;
    }

    /**
     * Exposed as a plain View so a caller can change visibility or size per row.
     */
    public View getDivider() {
        return divider;
    }
}
