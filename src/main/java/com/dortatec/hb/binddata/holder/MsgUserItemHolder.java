/*
 * Holds the views of one message row inflated from item_msg_user: level, nick and msg under a
 * container. The View constructor resolves them once and the getters return the cached instances,
 * which binding code must refill each time the holder is recycled.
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

public class MsgUserItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private TextView level;
    private TextView nick;
    private TextView msg;

    public MsgUserItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_msg_user,parent,false));
    }

    public MsgUserItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        // level, nick and msg are searched from contentLayout. They can be nested at any depth
        // under it, but each must be a TextView or the cast fails here.
        level = contentLayout.findViewById(R.id.level);
        nick = contentLayout.findViewById(R.id.nick);
        msg = contentLayout.findViewById(R.id.msg);
    }

    public TextView getNick() {
        return nick;
    }

    public TextView getMsg() {
        return msg;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getLevel() {
        return level;
    }
}
