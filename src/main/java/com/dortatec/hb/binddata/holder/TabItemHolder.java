/*
 * Holds one tab entry with an icon and a name for a RecyclerView. The view constructor caches both
 * children. It also keeps a separate view reference that starts as the row itself and can be
 * replaced through setView.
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

public class TabItemHolder extends RecyclerView.ViewHolder {

    public TabItemHolder(LayoutInflater mInflater, ViewGroup mViewGroup) {
        this(mInflater.inflate(R.layout.tab_item_layout, mViewGroup, false));
    }

    private ImageView icon;
    private TextView tabName;

    public ImageView getIcon() {
        return icon;
    }

    private View view;

    public View getView() {
        return view;
    }

    /**
     * Changes only what getView returns, while the holder's itemView and the cached icon and name
     * stay as they were.
     */
    public void setView(View view) {
        this.view = view;
    }

    public TextView getTabName() {
        return tabName;
    }

    public TabItemHolder(@NonNull View itemView) {
        super(itemView);
        // Starts out identical to itemView, so getView returns the inflated row until setView is
        // called.
        view = itemView;
        icon = itemView.findViewById(R.id.icon);
        tabName = itemView.findViewById(R.id.tabName);
    }
}
