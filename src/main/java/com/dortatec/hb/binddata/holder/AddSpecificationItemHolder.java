/*
 * Wraps one row inflated from item_add_specification and keeps its AddSpecificationView. The view
 * is looked up once in the constructor, so binding code reaches it through the getter without
 * another search.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.AddSpecificationView;

public class AddSpecificationItemHolder extends RecyclerView.ViewHolder {

    private AddSpecificationView addSpecificationView;


    public AddSpecificationItemHolder(LayoutInflater layoutInflater,ViewGroup viewGroup){
        // attachToRoot is false, so the parent's layout params apply but RecyclerView attaches the
        // row itself; it does not accept holder views that are already attached.
        this(layoutInflater.inflate(R.layout.item_add_specification,viewGroup,false));
    }

    public AddSpecificationItemHolder(View itemView) {
        super(itemView);
        addSpecificationView = (AddSpecificationView) itemView.findViewById(R.id.addSpecificationView);
    }

    public AddSpecificationView getAddSpecificationView() {
        return addSpecificationView;
    }
}
