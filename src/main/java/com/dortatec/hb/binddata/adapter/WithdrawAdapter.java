/*
 * Binds withdrawal records to a RecyclerView. setData swaps in a list and triggers a full refresh.
 * onCreateViewHolder builds a WithdrawItemHolder with an inflater from the stored context.
 * onBindViewHolder writes the record's type text, formatted add time, price-formatted amount and
 * status text into that holder. A null list counts as zero rows.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.WithdrawItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.WithdrawRecord;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawItemHolder> {

    private List<WithdrawRecord> dataList;

    /**
     * Used only to get the LayoutInflater for new holders.
     */
    private Context context;

    public WithdrawAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawRecord> dataList) {
        this.dataList = dataList;
        // Redraws every row, because the adapter does not track which records changed between
        // lists.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithdrawItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithdrawItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawItemHolder holder, int position) {
        // getItemCount already returns 0 for a null list, so this guard only matters if the list
        // becomes null before a pending bind.
        if (dataList==null){
            return;
        }
        holder.getDesc().setText(dataList.get(position).getTypeStr());
        holder.getTime().setText(Helper.formatTime(dataList.get(position).getAddTime()));
        // The amount goes through the shared price format string, the same one the pager adapter
        // uses for product prices.
        holder.getMoney().setText(String.format(Helper.getStr(R.string.price),dataList.get(position).getExtractPrice()));
        holder.getStatus().setText(dataList.get(position).getStatusStr());
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }
}
