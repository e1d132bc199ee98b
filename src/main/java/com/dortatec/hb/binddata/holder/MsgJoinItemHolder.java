/*
 * Holds the three text views of one message row inflated from item_msg_join: level, nick and msg.
 * The View constructor resolves them under contentLayout once, and the getters return those
 * instances for every later bind of this recycled holder.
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

public class MsgJoinItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private TextView level;
    private TextView nick;
    private TextView msg;

    public MsgJoinItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // The parent only provides layout params here. Because attachToRoot is false, inflate
        // returns the new row, which the holder requires.
        this(inflater.inflate(R.layout.item_msg_join,parent,false));
    }

    public MsgJoinItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        level = contentLayout.findViewById(R.id.level);
        nick = contentLayout.findViewById(R.id.nick);
        msg = contentLayout.findViewById(R.id.msg);
    }

    public TextView getNick() {
        return nick;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getMsg() {
        return msg;
    }

    public TextView getLevel() {
        return level;
    }
}
