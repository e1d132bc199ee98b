/*
 * Holds the views of one benefit row: an icon, a description, a time and a money amount, all
 * inside a rounded container. The first constructor inflates item_benefit without attaching it and
 * hands it to the second constructor. The second finds the container, then searches only within it
 * for the four child views. Adapters read the cached views through the getters when binding.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class BenefitItemHolder extends RecyclerView.ViewHolder {

    private RoundRelativeLayout contentView;
    private ImageView icon;
    private TextView desc;
    private TextView time;
    private TextView money;

    public BenefitItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot is false because RecyclerView attaches holder views itself.
        this(layoutInflater.inflate(R.layout.item_benefit,viewGroup,false));
    }

    public BenefitItemHolder(View itemView) {
        super(itemView);
        // Looked up first because each of the following lookups starts from this container; a
        // missing container id makes them throw.
        contentView = (RoundRelativeLayout) itemView.findViewById(R.id.contentView);
        icon = (ImageView) contentView.findViewById(R.id.icon);
        desc = (TextView) contentView.findViewById(R.id.desc);
        time = (TextView) contentView.findViewById(R.id.time);
        money = (TextView) contentView.findViewById(R.id.money);
    }

    /**
     * The container is exposed so a caller can set handlers or styling on the whole row.
     */
    public RoundRelativeLayout getContentView() {
        return contentView;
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

    public TextView getDesc() {
        return desc;
    }
}
