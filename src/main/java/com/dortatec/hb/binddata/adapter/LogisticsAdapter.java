/*
 * Draws shipment tracking entries as a vertical timeline, one row per ExpressItemData, showing its
 * status text and its time. Row 0 is drawn as the current step, with a red dot, red text and a red
 * line to the next row. All later rows use gray.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.LogisticsItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ExpressItemData;

import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsItemHolder> {

    private Context context;
    private List<ExpressItemData> dataList;

    public LogisticsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ExpressItemData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogisticsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        // Row 0 has nothing above it, so its top line is hidden but keeps its space, which keeps
        // the dots aligned.
        holder.getTopDivider().setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Row 1's top line is red too, so the segment between the first two dots is red. With 3
        // entries, row 0 has a hidden top line and a red bottom, row 1 has a red top and a gray
        // bottom, and row 2 is all gray.
        holder.getTopDivider().setBackgroundColor(position == 0 || (dataList.size() > 1 && position == 1) ? Helper.getColor(R.color.color_red) : Color.parseColor("#B3B3B3"));
        holder.getDot().setBackgroundResource(position == 0 ? R.drawable.logistics_red_dot_bg : R.drawable.logistics_gray_dot_bg);
        // Only row 0's bottom line is red; it meets row 1's red top line.
        holder.getBottomDivider().setBackgroundColor(position == 0 ? Helper.getColor(R.color.color_red) : Color.parseColor("#B3B3B3"));
        // Status text is red only on the latest entry at position 0.
        holder.getInfo().setTextColor(position == 0 ? Helper.getColor(R.color.color_red) : Color.parseColor("#B3B3B3"));
        holder.getInfo().setText(dataList.get(position).getStatus());
        holder.getTime().setText(dataList.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
