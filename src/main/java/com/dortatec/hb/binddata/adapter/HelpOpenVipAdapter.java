/*
 * Shows membership products as a radio list with exactly one highlighted row, and exposes the
 * chosen index to the caller. A tap stores its position and redraws every row, so the old row's
 * icon switches to normal and the new one to selected. The caller reads getSelectedIndex and maps
 * it back into the list it passed to setData.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.HelpOpenVipItemHolder;
import com.dortatec.hb.mode.bean.AvailableVipInfo;

import java.util.List;

public class HelpOpenVipAdapter extends RecyclerView.Adapter<HelpOpenVipItemHolder> {

    private Context context;
    private List<AvailableVipInfo> dataList;
    /**
     * Defaults to the first item, so a selection exists before any tap.
     */
    private int selectedIndex = 0;

    public HelpOpenVipAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AvailableVipInfo> dataList){
        this.dataList = dataList;
        // Reset on each new list, so a selection left over from a longer list can't point past the
        // end of the new one.
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HelpOpenVipItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HelpOpenVipItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpOpenVipItemHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        holder.getName().setText(dataList.get(position).getProductName());
        holder.getStatus().setImageResource(selectedIndex == position?R.drawable.icon_radio_selected:R.drawable.icon_radio_normal);
        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null?dataList.size():0;
    }

    /**
     * Returns 0 even when the list is null or empty, so callers must check that the list has an
     * item at this index before using it.
     */
    public int getSelectedIndex(){
        return selectedIndex;
    }
}
