/*
 * Shows goods categories as a single-selection strip and broadcasts the chosen category. The
 * adapter keeps the selected index itself and draws the row at that index as selected. A tap moves
 * the selection, redraws all rows and posts a RefreshGoodsEvent with the tapped category's id as a
 * string.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.GoodsCategoryItemHolder;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;
import com.dortatec.hb.mode.event.RefreshGoodsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsCategoryAdapter extends RecyclerView.Adapter<GoodsCategoryItemHolder> {

    private Context context;
    private List<GoodsCategoryInfo> dataList;
    /**
     * Starts at the first category. setData doesn't reset it, so after a shorter list is set it
     * can point past the end, and then no row is drawn as selected.
     */
    private int selectedIndex = 0;

    public GoodsCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsCategoryInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsCategoryItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsCategoryItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsCategoryItemHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        holder.getGoodsCategoryView().setGoodsCategoryInfo(dataList.get(position),selectedIndex == position);
        holder.getGoodsCategoryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the index before the full redraw, so the old row loses its highlight and
                // the new row gains it in the same pass.
                selectedIndex = position;
                notifyDataSetChanged();
                // The id is turned into a string by appending an empty string; for example, id 12
                // becomes "12".
                EventBus.getDefault().post(new RefreshGoodsEvent(dataList.get(position).getId()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null?dataList.size():0;
    }
}
