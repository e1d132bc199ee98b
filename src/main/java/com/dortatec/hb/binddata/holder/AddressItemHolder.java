/*
 * Caches the views of one address row for a RecyclerView adapter. The inflating constructor passes
 * the new row to the View constructor. That constructor finds the rounded content layout first,
 * then looks up name, phone, address, divider, the set-default layout and image, and the edit and
 * delete texts inside it. Getters expose these references so adapter code can bind text and click
 * handlers without repeated lookups.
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
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class AddressItemHolder extends RecyclerView.ViewHolder {

    /**
     * Each field is assigned once in the constructor and never reassigned.
     */
    private RoundRelativeLayout contentLayout;
    private TextView name;
    private TextView phone;
    private TextView address;
    private View divider;
    private LinearLayout setDefLayout;
    private ImageView setDef;
    private TextView edit;
    private TextView del;

    public AddressItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Inflated against the parent so its layout params apply, but not attached; RecyclerView
        // adds the row when it lays it out.
        this(layoutInflater.inflate(R.layout.item_address,viewGroup,false));
    }

    public AddressItemHolder(View itemView) {
        super(itemView);
        // Every later lookup searches only inside contentLayout. If the layout lacks this id, the
        // call on the following line throws a NullPointerException.
        contentLayout = (RoundRelativeLayout) itemView.findViewById(R.id.contentLayout);
        name = (TextView) contentLayout.findViewById(R.id.name);
        phone = (TextView) contentLayout.findViewById(R.id.phone);
        address = (TextView) contentLayout.findViewById(R.id.address);
        // The cast to View is a no-op, since findViewById already returns a View.
        divider = (View) contentLayout.findViewById(R.id.divider);
        setDefLayout = (LinearLayout) contentLayout.findViewById(R.id.setDefLayout);
        setDef = (ImageView) contentLayout.findViewById(R.id.setDef);
        edit = (TextView) contentLayout.findViewById(R.id.edit);
        del = (TextView) contentLayout.findViewById(R.id.del);
    }

    /**
     * Callers get the live views, so changes they make persist when RecyclerView rebinds this
     * holder to another position.
     */
    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getDel() {
        return del;
    }

    public View getDivider() {
        return divider;
    }

    public TextView getName() {
        return name;
    }

    public TextView getEdit() {
        return edit;
    }

    public TextView getPhone() {
        return phone;
    }

    public TextView getAddress() {
        return address;
    }

    public LinearLayout getSetDefLayout() {
        return setDefLayout;
    }

    public ImageView getSetDef() {
        return setDef;
    }
}
