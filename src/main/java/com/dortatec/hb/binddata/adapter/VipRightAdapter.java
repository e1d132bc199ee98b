/*
 * Lists VIP rights, each row showing an icon and a description from a VipRightsData. The icon is a
 * resource ID, so rows are filled without any image loading.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.VipRightsItemHolder;
import com.dortatec.hb.mode.bean.VipRightsData;

import java.util.List;

public class VipRightAdapter extends RecyclerView.Adapter<VipRightsItemHolder> {
    private Context context;
    private List<VipRightsData> dataList;

    public VipRightAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the given list and rebinds every row. A null list shows no rows.
     */
    public void setData(List<VipRightsData> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipRightsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipRightsItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VipRightsItemHolder holder, int position) {
        if (dataList==null) return;
        // getIconResId supplies a drawable resource ID that is set straight on the icon view,
        // unlike the URL-based loading through GlideUtil used elsewhere.
        holder.getIcon().setImageResource(dataList.get(position).getIconResId());
        holder.getDesc().setText(dataList.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }
}
