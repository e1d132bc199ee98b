/*
 * Binds a list of AttributeData into a RecyclerView with one row per entry, and hands each entry
 * whole to the view that the row's holder exposes. The list stays null until setData is called,
 * and while it is null the adapter reports zero rows.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.AddSpecificationItemHolder;
import com.dortatec.hb.mode.bean.AttributeData;

import java.util.List;

public class AddSpecificationAdapter extends RecyclerView.Adapter<AddSpecificationItemHolder> {

    private Context context;
    private List<AttributeData> dataList;

    public AddSpecificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row. Passing null
     * empties the list.
     */
    public void setData(List<AttributeData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddSpecificationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddSpecificationItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AddSpecificationItemHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        holder.getAddSpecificationView().setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
