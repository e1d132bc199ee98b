/*
 * Lists sellers by name and turns a tap on a row into a SelectSellerEvent carrying that row's
 * SellerInfo, posted on the default EventBus. Whoever subscribes to that event receives the
 * choice. The adapter itself keeps no selection state.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.SellerItemHolder;
import com.dortatec.hb.mode.bean.SellerInfo;
import com.dortatec.hb.mode.event.SelectSellerEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellerAdapter extends RecyclerView.Adapter<SellerItemHolder> {
    private Context context;
    private List<SellerInfo> dataList;

    public SellerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the seller list and redraws all rows. A null list shows nothing rather than
     * failing.
     */
    public void setData(List<SellerInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SellerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellerItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SellerItemHolder holder, final int position) {
        if (dataList == null) return;
        holder.getName().setText(dataList.get(position).getSellerName());
        // A new listener is set on every bind, replacing the one left by a recycled row, so a tap
        // uses the position captured at this bind.
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SellerInfo is fetched from the list when tapped, not when bound, so it comes
                // from whatever list the adapter holds at that moment.
                EventBus.getDefault().post(new SelectSellerEvent(dataList.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
