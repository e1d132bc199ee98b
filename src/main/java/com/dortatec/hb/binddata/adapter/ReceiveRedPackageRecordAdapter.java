/*
 * Shows a list of WinRecord entries in a RecyclerView, one row per record with the winner's name
 * and the amount won. The owner calls setData to supply the list. The adapter keeps that same list
 * object, and each bind reads the record at the row's position.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.ReceiveRedPackageRecordItemHolder;
import com.dortatec.hb.mode.bean.WinRecord;

import java.util.List;
import java.util.Locale;

/**
 * @Description: 抢红包记录
 */
public class ReceiveRedPackageRecordAdapter extends RecyclerView.Adapter<ReceiveRedPackageRecordItemHolder> {
    private Context context;
    private List<WinRecord> dataList;

    public ReceiveRedPackageRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and rebinds every row. Passing null leaves the list empty, since
     * getItemCount then reports zero.
     */
    public void setData(List<WinRecord> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReceiveRedPackageRecordItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceiveRedPackageRecordItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiveRedPackageRecordItemHolder holder, final int position) {
        // Guards binds that could arrive before setData has supplied a list.
        if (dataList == null) return;
        holder.getNick().setText(dataList.get(position).getWinUserName());
        // Always shows two decimals, and Locale.CHINA fixes the decimal separator as a dot, so 3.5
        // shows as "3.50" and 0.456 as "0.46".
        holder.getCoinNum().setText(String.format(Locale.CHINA, "%.2f", dataList.get(position).getWinMoney()));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
