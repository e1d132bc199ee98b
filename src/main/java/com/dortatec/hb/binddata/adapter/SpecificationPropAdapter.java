/*
 * Shows a list of strings, one per row, each with a delete control. Tapping delete removes that
 * string from the list the caller passed to setData, then redraws. Because the adapter edits the
 * caller's own list object, the caller can read the remaining values from it afterwards.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.SpecificationPropItemHolder;

import java.util.List;

public class SpecificationPropAdapter extends RecyclerView.Adapter<SpecificationPropItemHolder> {
    private Context context;
    private List<String> dataList;
    public SpecificationPropAdapter(Context context){
        this.context=context;
    }

    public void setData(List<String> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecificationPropItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecificationPropItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecificationPropItemHolder holder, final int position) {
        if (dataList==null)return;
        // The string is shown as it is, with no formatting.
        holder.getProp().setText(dataList.get(position));
        holder.getDel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item from the shared list itself. notifyDataSetChanged then rebinds
                // every row, so each delete listener is set again with the positions after the
                // shift.
                dataList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }
}
