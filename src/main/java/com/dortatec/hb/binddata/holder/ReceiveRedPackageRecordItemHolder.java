/*
 * Holds the views of one row inflated from item_receive_red_package_record: a nick text and a coin
 * count under a container. The View constructor finds them once and the getters return those
 * cached views.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class ReceiveRedPackageRecordItemHolder extends RecyclerView.ViewHolder {

    private RelativeLayout contentLayout;

    private TextView nick;
    private TextView coinNum;

    public ReceiveRedPackageRecordItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_receive_red_package_record,parent,false));
    }

    public ReceiveRedPackageRecordItemHolder(@NonNull View itemView) {
        super(itemView);
        // nick and coinNum are searched from contentLayout. A missing container id makes the
        // following lookups throw NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        nick = contentLayout.findViewById(R.id.nick);
        coinNum = contentLayout.findViewById(R.id.coinNum);
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getCoinNum() {
        return coinNum;
    }

    public TextView getNick() {
        return nick;
    }
}
