/*
 * Supplies one RedPackageRecordItemHolder row per string in a list given through setData. The row
 * count follows that list's size, and a null list gives zero rows.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.RedPackageRecordItemHolder;

import java.util.List;

/**
 * @Description: 红包发放记录
 */
public class RedPackageRecordsAdapter extends RecyclerView.Adapter<RedPackageRecordItemHolder> {
    private Context context;
    private List<String> dataList;

    public RedPackageRecordsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and tells the RecyclerView to rebind everything, so later
     * changes to that list show up after the next notify.
     */
    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RedPackageRecordItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPackageRecordItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RedPackageRecordItemHolder holder, final int position) {
        if (dataList == null) return;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
