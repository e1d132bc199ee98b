/*
 * Holds one team member row: a head image, a call phone text, and an info layout with nick, level,
 * user id and time texts. The inflater constructor inflates the row without attaching it and
 * delegates to the view constructor. That constructor resolves the views in nested order so an
 * adapter can bind them through the getters.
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

public class TeamMemberHolder extends RecyclerView.ViewHolder {

    public TeamMemberHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_team_member, mViewGroup, false));
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    private ImageView headImg;
    private LinearLayout infoLayout;
    private LinearLayout contentLayout;

    public TextView getUserId() {
        return userId;
    }

    public LinearLayout getInfoLayout() {
        return infoLayout;
    }

    public TextView getCallPhone() {
        return callPhone;
    }

    public TextView getNick() {
        return nick;
    }

    public TextView getTime() {
        return time;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    private TextView userId;
    private TextView nick;
    private TextView time;
    private TextView callPhone;
    private TextView level;

    public TextView getLevel() {
        return level;
    }

    /**
     * Lookups go from the outside in: contentLayout, then its children, then the texts inside
     * infoLayout. Each inner search sees only its container's descendants, so a view moved out of
     * its container returns null, and a missing container throws NullPointerException.
     */
    public TeamMemberHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        headImg = contentLayout.findViewById(R.id.headImg);
        infoLayout = contentLayout.findViewById(R.id.infoLayout);
        nick = infoLayout.findViewById(R.id.nick);
        level = infoLayout.findViewById(R.id.level);
        userId = infoLayout.findViewById(R.id.userId);
        time = infoLayout.findViewById(R.id.time);
        callPhone = contentLayout.findViewById(R.id.callPhone);
    }
}
