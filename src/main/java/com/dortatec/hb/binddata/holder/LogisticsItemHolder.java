/*
 * Holds the views of one entry inflated from item_logistics: a top divider, a dot, a bottom
 * divider, an info text and a time text. The View constructor finds each child once under
 * contentLayout and the getters return them. Binding code reuses the holder across positions.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatec.hb.R;

public class LogisticsItemHolder extends RecyclerView.ViewHolder {

    private LinearLayout contentLayout;

    /**
     * topDivider, dot and bottomDivider are typed as plain View, so any view class in the layout
     * fits them. Only info and time must be TextViews, or the cast fails at construction.
     */
    private View topDivider;
    private View dot;
    private View bottomDivider;
    private TextView info;
    private TextView time;

    public LogisticsItemHolder(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot false leaves attaching to RecyclerView. Otherwise inflate would return the
        // parent rather than the entry.
        this(inflater.inflate(R.layout.item_logistics,parent,false));
    }

    public LogisticsItemHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.contentLayout);

        topDivider = contentLayout.findViewById(R.id.topDivider);
        dot = contentLayout.findViewById(R.id.dot);
        bottomDivider = contentLayout.findViewById(R.id.bottomDivider);
        info = contentLayout.findViewById(R.id.info);
        time = contentLayout.findViewById(R.id.time);
    }

    public TextView getTime() {
        return time;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public View getDot() {
        return dot;
    }

    public View getTopDivider() {
        return topDivider;
    }

    public TextView getInfo() {
        return info;
    }

    public View getBottomDivider() {
        return bottomDivider;
    }
}
