/*
 * Holds one withdraw record row with an icon, description, time, money and status text inside a
 * rounded content view. The inflater constructor inflates the row without attaching it to the
 * parent and delegates to the view constructor. That constructor finds each child once so an
 * adapter can bind the record through the getters.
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
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class WithdrawItemHolder extends RecyclerView.ViewHolder {

    public WithdrawItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_withdraw, mViewGroup, false));
    }

    private RoundRelativeLayout contentView;
    private ImageView icon;
    private TextView desc;
    private TextView time;
    private TextView money;
    private TextView status;

    public TextView getDesc() {
        return desc;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getMoney() {
        return money;
    }

    public TextView getStatus() {
        return status;
    }

    public RoundRelativeLayout getContentView() {
        return contentView;
    }

    public WithdrawItemHolder(@NonNull View itemView) {
        super(itemView);
        // The container id here is contentView rather than contentLayout. The following five
        // lookups search only beneath it and throw NullPointerException if it is missing.
        contentView = itemView.findViewById(R.id.contentView);
        icon = contentView.findViewById(R.id.icon);
        desc = contentView.findViewById(R.id.desc);
        time = contentView.findViewById(R.id.time);
        money = contentView.findViewById(R.id.money);
        status = contentView.findViewById(R.id.status);
    }
}
