/*
 * Caches one followed-anchor row: a circular head image and a nick text inside a LinearLayout.
 * Construction inflates item_focus_anchor without attaching it, resolves the container and then
 * looks up the two children within it. Getters return these for the adapter's bind step.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusAnchorItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;
    private CircleImageView headImg;
    private TextView nick;

    public FocusAnchorItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // Left detached so RecyclerView can add the row itself.
        this(layoutInflater.inflate(R.layout.item_focus_anchor,viewGroup,false));
    }

    public FocusAnchorItemHolder(View itemView) {
        super(itemView);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.contentLayout);
        // Cast to CircleImageView, so the layout's headImg must be that type, or a
        // ClassCastException is thrown here.
        headImg = (CircleImageView) contentLayout.findViewById(R.id.headImg);
        nick = (TextView) contentLayout.findViewById(R.id.nick);
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getNick() {
        return nick;
    }

    /**
     * Returned as ImageView, so callers can load images through the base type without depending on
     * CircleImageView.
     */
    public ImageView getHeadImg() {
        return headImg;
    }
}
