/*
 * Wraps a single SpecificationView row in a RecyclerView. The inflater constructor inflates the
 * item layout without attaching it, and the view constructor caches the SpecificationView so an
 * adapter can reach it through its getter.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.SpecificationView;

public class SpecificationItemHolder extends RecyclerView.ViewHolder {

    private SpecificationView specificationView;

    public SpecificationView getSpecificationView() {
        return specificationView;
    }

    public SpecificationItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_specification, mViewGroup, false));
    }

    public SpecificationItemHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up once here, so a recycled row reuses this reference when it is bound again.
        specificationView = itemView.findViewById(R.id.specificationView);
    }
}
