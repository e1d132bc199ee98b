/*
 * Holds one seller row for a RecyclerView. The inflater constructor inflates the item layout and
 * delegates to the view constructor, which caches the content layout and the name text inside it
 * for an adapter to bind.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class SellerItemHolder extends RecyclerView.ViewHolder {

    public SellerItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_seller, mViewGroup, false));
    }

    public TextView getName() {
        return name;
    }

    private RelativeLayout contentLayout;

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    private TextView name;

    public SellerItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        // name is searched only inside contentLayout, so it must be a descendant of it, and if
        // contentLayout is not found this line throws NullPointerException.
        name = contentLayout.findViewById(R.id.name);
    }
}
