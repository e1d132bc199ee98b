/*
 * Holds the single text view of one message row inflated from item_msg_system, along with its
 * container. The View constructor finds both once and the getters return them.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class MsgSystemItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private TextView msg;

    public MsgSystemItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_msg_system,parent,false));
    }

    public MsgSystemItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        // msg is searched under contentLayout, so a missing container id makes this lookup throw
        // NullPointerException.
        msg = contentLayout.findViewById(R.id.msg);
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getMsg() {
        return msg;
    }
}
