/*
 * Holds the views of one row inflated from item_list, so an adapter can bind a list entry without
 * searching the view tree again. The inflater constructor builds the row and hands it to the View
 * constructor. That constructor resolves each child once. The getters then return those same
 * instances for as long as RecyclerView reuses this holder.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class ListItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;

    private ImageView headImg;
    private LinearLayout infoLayout;
    private TextView nick;
    private TextView role;
    private TextView userId;
    private TextView time;

    private TextView enterLiveRoom;

    /**
     * With attachToRoot false, parent only supplies layout params and RecyclerView attaches the
     * row itself. With true, inflate would return parent, and this holder would wrap the wrong
     * view.
     */
    public ListItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_list,parent,false));
    }

    public ListItemHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup searches the container found just before it. If contentLayout or infoLayout
        // is absent, findViewById returns null and the next lookup throws NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        headImg = contentLayout.findViewById(R.id.headImg);
        infoLayout = contentLayout.findViewById(R.id.infoLayout);
        nick = infoLayout.findViewById(R.id.nick);
        role = infoLayout.findViewById(R.id.role);
        userId = infoLayout.findViewById(R.id.userId);
        time = infoLayout.findViewById(R.id.time);
        enterLiveRoom = contentLayout.findViewById(R.id.enterLiveRoom);
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getEnterLiveRoom() {
        return enterLiveRoom;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getNick() {
        return nick;
    }

    public TextView getRole() {
        return role;
    }

    public TextView getUserId() {
        return userId;
    }
}
