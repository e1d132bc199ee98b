/*
 * Holds one system message row in a RecyclerView, with a title, time, content text and a dot view
 * nested in a rounded content layout. The inflater constructor inflates the row without attaching
 * it and delegates to the view constructor. That constructor finds each child once so an adapter
 * can bind it through the getters.
 */
package com.dortatec.hb.binddata.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundLinearLayout;

public class SystemMsgItemHolder extends RecyclerView.ViewHolder {

    public SystemMsgItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.item_system_msg, mViewGroup, false));
    }

    private TextView title;
    private TextView time;
    private TextView content;
    private View dot;
    private RoundLinearLayout contentLayout;

    public TextView getContent() {
        return content;
    }

    public View getDot() {
        return dot;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getTitle() {
        return title;
    }

    public RoundLinearLayout getContentLayout() {
        return contentLayout;
    }

    public SystemMsgItemHolder(@NonNull View itemView) {
        super(itemView);
        // contentLayout is found first because the four following lookups search only beneath it,
        // and if it is absent they throw NullPointerException.
        contentLayout = itemView.findViewById(R.id.contentLayout);
        dot = contentLayout.findViewById(R.id.dot);
        title = contentLayout.findViewById(R.id.title);
        time = contentLayout.findViewById(R.id.time);
        content = contentLayout.findViewById(R.id.content);
    }
}
