/*
 * Holds the views of one live-stream card inflated from item_live: a cover image, a play block
 * with an animated icon and a visitor count, and a user block with an avatar and a name. The View
 * constructor resolves these once through their nested containers, and the getters return the
 * cached views. Because recycled holders keep whatever was last bound, binding code has to set
 * every view for each position.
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
import com.dortatec.hb.ui.view.RoundRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class LiveItemHolder extends RecyclerView.ViewHolder {

    private RoundRelativeLayout contentLayout;
    private ImageView coverImg;
    private LinearLayout playInfoLayout;
    /**
     * The field keeps the GifImageView type, but getPlayIcon returns it as ImageView. Callers that
     * need GIF-specific methods must cast back.
     */
    private GifImageView playIcon;
    private TextView visitorNum;

    private LinearLayout userInfoLayout;
    private ImageView headImg;
    private TextView name;

    public LiveItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_live,parent,false));
    }

    public LiveItemHolder(@NonNull View itemView) {
        super(itemView);
        // The result is cast to RoundRelativeLayout, so the root container in item_live must be
        // that class or a subclass. Otherwise construction throws ClassCastException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        coverImg = contentLayout.findViewById(R.id.coverImg);

        playInfoLayout = contentLayout.findViewById(R.id.playInfoLayout);
        playIcon = playInfoLayout.findViewById(R.id.playIcon);
        visitorNum = playInfoLayout.findViewById(R.id.visitorNum);

        userInfoLayout = contentLayout.findViewById(R.id.userInfoLayout);
        // headImg and name are searched only inside userInfoLayout, just as playIcon and
        // visitorNum are searched only inside playInfoLayout. A view moved out of its block
        // resolves to null.
        headImg = userInfoLayout.findViewById(R.id.headImg);
        name = userInfoLayout.findViewById(R.id.name);
    }

    public LinearLayout getUserInfoLayout() {
        return userInfoLayout;
    }

    public ImageView getCoverImg() {
        return coverImg;
    }

    public LinearLayout getPlayInfoLayout() {
        return playInfoLayout;
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getName() {
        return name;
    }

    public TextView getVisitorNum() {
        return visitorNum;
    }

    public ImageView getPlayIcon() {
        return playIcon;
    }
}
