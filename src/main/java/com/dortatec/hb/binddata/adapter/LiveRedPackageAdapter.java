/*
 * Gives a RecyclerView one LiveRedPackageItemHolder row per string in the list passed to setData.
 * setData replaces the list and redraws all rows, and with no list the count is zero.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.LiveRedPackageItemHolder;

import java.util.List;

public class LiveRedPackageAdapter extends RecyclerView.Adapter<LiveRedPackageItemHolder> {

    private Context context;
    private List<String> dataList;

    public LiveRedPackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and refreshes all rows.
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveRedPackageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveRedPackageItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRedPackageItemHolder holder, final int position) {
        if (dataList == null) {
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData gives a list.
        return dataList != null ? dataList.size() : 0;
    }


}
