/*
 * Holds one specification property row: a text, a delete image and a divider, all found inside a
 * content layout. The inflater constructor inflates the row and passes it to the view constructor.
 * That constructor caches these views so an adapter can bind them and attach listeners through the
 * getters.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class SpecificationPropItemHolder extends RecyclerView.ViewHolder {

    public SpecificationPropItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_specification_prop, mViewGroup, false));
    }

    private RelativeLayout contentLayout;
    private View divider;
    private TextView prop;

    private ImageView del;

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }


    public TextView getProp() {
        return prop;
    }

    public View getDivider() {
        return divider;
    }

    public SpecificationPropItemHolder(@NonNull View itemView) {
        super(itemView);
        // The later lookups search only within contentLayout, so prop, del and divider must sit
        // under it in the layout, and a missing contentLayout makes them fail with
        // NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        prop = contentLayout.findViewById(R.id.prop);
        del = contentLayout.findViewById(R.id.del);
        divider = contentLayout.findViewById(R.id.divider);
    }

    public ImageView getDel() {
        return del;
    }
}
