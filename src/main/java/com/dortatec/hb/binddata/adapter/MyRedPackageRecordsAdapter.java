/*
 * Backs a RecyclerView of red-package records with a list of strings. setData swaps the list and
 * refreshes, and the list's size sets the row count, while binding reads no item data, so each row
 * shows its holder's inflated layout unchanged.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.MyRedPackageRecordsHolder;

import java.util.List;

public class MyRedPackageRecordsAdapter extends RecyclerView.Adapter<MyRedPackageRecordsHolder> {
    private Context context;

    /**
     * Only its size is read; a null list means no rows.
     */
    private List<String> dataList;

    public MyRedPackageRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyRedPackageRecordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRedPackageRecordsHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRedPackageRecordsHolder holder, int position) {
        if(dataList == null) return;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataList != null ? dataList.size() : 0;
    }
}
