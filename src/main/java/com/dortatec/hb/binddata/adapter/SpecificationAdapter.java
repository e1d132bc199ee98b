/*
 * Renders one SpecificationItemHolder row per AttributeData. Each element is handed to the
 * holder's specification view, which builds that row's content itself.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.SpecificationItemHolder;
import com.dortatec.hb.mode.bean.AttributeData;

import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationItemHolder> {
    private Context context;
    private List<AttributeData> dataList;

    public SpecificationAdapter(Context context){
        this.context=context;
    }

    /**
     * Stores the caller's list and rebinds all rows. A null list yields zero rows.
     */
    public void setData(List<AttributeData> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecificationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecificationItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecificationItemHolder holder, int position) {
        if (dataList==null) return;
        // Binding is entirely up to that view's setData, so what a row shows depends on how that
        // view renders the AttributeData.
        holder.getSpecificationView().setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }
}
