/*
 * Holds one row from item_goods_category and caches its GoodsCategoryView. The inflating
 * constructor creates the row detached and the view constructor looks up the custom view once.
 * Adapters then reach it through the getter.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.GoodsCategoryView;

public class GoodsCategoryItemHolder extends RecyclerView.ViewHolder {

    private GoodsCategoryView goodsCategoryView;

    public GoodsCategoryItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        this(layoutInflater.inflate(R.layout.item_goods_category,viewGroup,false));
    }

    public GoodsCategoryItemHolder(View itemView) {
        super(itemView);
        goodsCategoryView = (GoodsCategoryView) itemView.findViewById(R.id.goodsCategoryView);
    }

    public GoodsCategoryView getGoodsCategoryView() {
        return goodsCategoryView;
    }
}
