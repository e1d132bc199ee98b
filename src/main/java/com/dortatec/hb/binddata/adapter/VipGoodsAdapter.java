/*
 * Shows goods from SearchGoodsData entries, reading image, name, sales count and price from each
 * entry's ProductVo. A tap on a row posts a BuyGoodsEvent on the default EventBus carrying only
 * the row position. The subscriber therefore has to look the item up in the same list this adapter
 * was given.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.VipGoodsItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.event.BuyGoodsEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipGoodsAdapter extends RecyclerView.Adapter<VipGoodsItemHolder> {
    private Context context;
    private List<SearchGoodsData> dataList;

    public VipGoodsAdapter(Context context){
        this.context=context;
    }

    /**
     * Stores the caller's list, which the BuyGoodsEvent subscriber indexes by position, and
     * rebinds all rows.
     */
    public void setData(List<SearchGoodsData> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipGoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipGoodsItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VipGoodsItemHolder holder, final int position) {
        if (dataList==null) return;
        // Every field for the row comes through getProductVo, so each entry needs its ProductVo in
        // place.
        GlideUtil.loadImg(holder.getGoodsImg(),dataList.get(position).getProductVo().getImage());
        holder.getGoodsName().setText(dataList.get(position).getProductVo().getProductName());
        // The sales count and price are put into the buy_people_num and price string patterns.
        holder.getSoldNum().setText(String.format(Helper.getStr(R.string.buy_people_num),dataList.get(position).getProductVo().getSales()));
        holder.getGoodsPrice().setText(String.format(Helper.getStr(R.string.price),dataList.get(position).getProductVo().getPrice()));

        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the index captured at bind time, not the item itself.
                EventBus.getDefault().post(new BuyGoodsEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }
}
