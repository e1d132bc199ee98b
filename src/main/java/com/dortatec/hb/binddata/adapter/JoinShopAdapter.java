/*
 * Lists shops the user can ask to join, showing logo, shop name and contact line, with a button
 * whose look and action depend on the row's status. Status -2 or -1 gives a red "apply join"
 * button that posts an ApplyJoinShopEvent with the row position and the store id. Any other status
 * gives a grey "applied" label with no action. The event receiver updates the list and calls
 * setData to show the new state.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.JoinShopItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ShopInfo;
import com.dortatec.hb.mode.event.ApplyJoinShopEvent;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class JoinShopAdapter extends RecyclerView.Adapter<JoinShopItemHolder> {

    private Context context;
    private List<ShopInfo> dataList;

    public JoinShopAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ShopInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JoinShopItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinShopItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull JoinShopItemHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        GlideUtil.loadImg(holder.getImg(),dataList.get(position).getStoreVo().getLogo());
        holder.getShopName().setText(dataList.get(position).getStoreVo().getStoreName());
        // Joins the contact name and phone with a single space. Locale.CHINA fixes the format
        // locale, though plain %s arguments are not changed by it.
        holder.getLinkMan().setText(String.format(Locale.CHINA,"%s %s",
                dataList.get(position).getStoreVo().getContractName(),dataList.get(position).getStoreVo().getContractPhone()));
        // Only these two status values allow applying; every other value, including ones not
        // listed, falls to the "applied" branch.
        if (dataList.get(position).getStatus() == -2 || dataList.get(position).getStatus() == -1){
            holder.getApplyJoin().setTextColor(Helper.getColor(R.color.color_red));
            holder.getApplyJoin().setBackgroundResource(R.drawable.red_stroke_round_bg);
            holder.getApplyJoin().setText(R.string.apply_join);
            holder.getApplyJoin().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ApplyJoinShopEvent(position,dataList.get(position).getStoreVo().getId()));
                }
            });
        }else{
            holder.getApplyJoin().setTextColor(Helper.getColor(R.color.hint_font_color));
            holder.getApplyJoin().setBackgroundResource(R.drawable.gray_stroke_round_bg);
            holder.getApplyJoin().setText(R.string.applied);
            // The listener is cleared here because holders are reused. Without this, a grey row
            // recycled from a red one would still post join events.
            holder.getApplyJoin().setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return dataList != null?dataList.size():0;
    }
}
