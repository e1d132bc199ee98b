/*
 * Wraps a single row from item_goods_add and keeps only its FrameLayout container. Callers
 * typically use the getter to set a click handler on that container.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dortatec.hb.R;

public class GoodsAddHolder extends RecyclerView.ViewHolder {

    private FrameLayout contentLayout;


    public GoodsAddHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot false leaves attaching the row to RecyclerView.
        this(layoutInflater.inflate(R.layout.item_goods_add,viewGroup,false));
    }

    public GoodsAddHolder(View itemView) {
        super(itemView);
        contentLayout = (FrameLayout) itemView.findViewById(R.id.contentLayout);
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }
}
