/*
 * Holds the views of one row inflated from item_live_red_package: a container and three text
 * fields. The View constructor finds them once and the getters return the cached views, which
 * binding code must refill for each recycled position.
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

public class LiveRedPackageItemHolder extends RecyclerView.ViewHolder {

    private RelativeLayout contentLayout;

    private TextView num;
    private TextView coinNum;
    private TextView enableNum;

    public LiveRedPackageItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_live_red_package,parent,false));
    }

    public LiveRedPackageItemHolder(@NonNull View itemView) {
        super(itemView);
        // The three text lookups start from contentLayout. A missing contentLayout id gives null
        // here, and the next lookup then throws NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        num = contentLayout.findViewById(R.id.num);
        coinNum = contentLayout.findViewById(R.id.coinNum);
        enableNum = contentLayout.findViewById(R.id.enableNum);
    }

    public RelativeLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getNum() {
        return num;
    }

    public TextView getEnableNum() {
        return enableNum;
    }

    public TextView getCoinNum() {
        return coinNum;
    }
}
