/*
 * Holds the views of one conversation row: head image, nick, time and message. The inflating
 * constructor creates item_conversation detached from its parent and passes it on. The view
 * constructor finds the RelativeLayout container and searches within it for the four children.
 * Getters return these cached references for the adapter's bind step.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class ConversationItemHolder extends RecyclerView.ViewHolder {

    private RelativeLayout contentLayout;
    private ImageView headImg;
    private TextView nick;
    private TextView time;
    private TextView msg;

    public ConversationItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot false lets RecyclerView attach the row; attaching here would break its
        // requirement that new holder views be detached.
        this(layoutInflater.inflate(R.layout.item_conversation,viewGroup,false));
    }

    public ConversationItemHolder(View itemView) {
        super(itemView);
        // Must be resolved before the child lookups, which start from it.
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.contentLayout);
        headImg = (ImageView) contentLayout.findViewById(R.id.headImg);
        nick = (TextView) contentLayout.findViewById(R.id.nick);
        msg = (TextView) contentLayout.findViewById(R.id.msg);
        time = (TextView) contentLayout.findViewById(R.id.time);
    }

    /**
     * Returning the container lets callers attach row-wide click handling.
     */
    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getNick() {
        return nick;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getMsg() {
        return msg;
    }
}
