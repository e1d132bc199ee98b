/*
 * Lists OpenVipRecord entries with one row per record. Each row shows a line built from the
 * open_vip_record format, using the nickname and the level name as its two arguments, plus the
 * time the record was added. Until setData supplies a list, no rows appear.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.BuyRightsRecordsItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OpenVipRecord;

import java.util.List;

public class BuyRightsRecordsAdapter extends RecyclerView.Adapter<BuyRightsRecordsItemHolder> {

    private Context context;
    private List<OpenVipRecord> dataList;

    public BuyRightsRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OpenVipRecord> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BuyRightsRecordsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyRightsRecordsItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyRightsRecordsItemHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        // The nickname is passed first and the level name second, so the placeholders in the
        // resource string must take them in that order.
        holder.getInfo().setText(String.format(Helper.getStr(R.string.open_vip_record),
                dataList.get(position).getNickName(), dataList.get(position).getLevelName()));
        holder.getTime().setText(dataList.get(position).getAddTime());
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
