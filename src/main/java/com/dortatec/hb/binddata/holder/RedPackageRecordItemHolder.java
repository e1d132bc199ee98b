/*
 * Holds the views of one red package record row in a RecyclerView: a head image, nick, time, money
 * and divider. The inflater constructor builds the row from its layout and passes it to the view
 * constructor. That constructor looks each child up once, so an adapter can bind data through the
 * getters without searching the row again.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;

public class RedPackageRecordItemHolder extends RecyclerView.ViewHolder {

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and RecyclerView
     * adds the row itself.
     */
    public RedPackageRecordItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_red_package_record, mViewGroup, false));
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getNick() {
        return nick;
    }

    public TextView getMoney() {
        return money;
    }

    public View getDivider() {
        return divider;
    }

    public TextView getTime() {
        return time;
    }

    private ImageView headImg;
    private TextView nick;
    private TextView time;
    private TextView money;
    private View divider;

    public RedPackageRecordItemHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup searches the whole row, and an id absent from the layout leaves its field
        // null.
        headImg = itemView.findViewById(R.id.headImg);
        nick = itemView.findViewById(R.id.nick);
        time = itemView.findViewById(R.id.time);
        money = itemView.findViewById(R.id.money);
        divider = itemView.findViewById(R.id.divider);
    }
}
