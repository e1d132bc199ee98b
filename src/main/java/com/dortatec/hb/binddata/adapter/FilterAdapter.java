/*
 * Shows the filter choices from BeautyData, each as an icon and a caption, with the selected
 * choice in red and the rest in white. selectedFilterIndex is shared state: a caller can set it
 * through setSelectedFilterIndex, and a tap sets it too. After a tap, every row is redrawn and a
 * SelectFilterEvent carrying the tapped position is posted. The index starts at 0, so the first
 * choice is highlighted until it is changed.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.FilterItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.BeautyData;
import com.dortatec.hb.mode.event.SelectFilterEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter<FilterItemHolder> {

    private Context context;
    private List<BeautyData> dataList;
    /**
     * A position in dataList. If the value is outside the list, no row is highlighted.
     */
    private int selectedFilterIndex;

    public FilterAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BeautyData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setSelectedFilterIndex(int selectedFilterIndex) {
        this.selectedFilterIndex = selectedFilterIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        // getIcon supplies a drawable resource id, not an image URL.
        holder.getIcon().setImageResource(dataList.get(position).getIcon());
        holder.getDesc().setText(dataList.get(position).getText());
        holder.getDesc().setTextColor(Helper.getColor(position ==
                selectedFilterIndex ? R.color.color_red : R.color.white));
        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is moved locally before the event is posted, so the list does not
                // depend on a subscriber calling setSelectedFilterIndex.
                selectedFilterIndex = position;
                notifyDataSetChanged();
                EventBus.getDefault().post(new SelectFilterEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
