/*
 * Displays system messages. Each row shows a MsgData's title and content, plus its send time
 * turned into text by Helper.formatTime.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.SystemMsgItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.MsgData;

import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgItemHolder> {
    private Context context;
    private List<MsgData> dataList;

    public SystemMsgAdapter(Context context){
        this.context=context;
    }

    /**
     * Keeps the given list and redraws every row. Null clears the display, since the row count
     * becomes zero.
     */
    public void setData(List<MsgData> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SystemMsgItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemMsgItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemMsgItemHolder holder, int position) {
        if (dataList==null) return;
        holder.getTitle().setText(dataList.get(position).getTitle());
        holder.getContent().setText(dataList.get(position).getContent());
        // The raw send time goes through Helper.formatTime, so the text shown depends wholly on
        // that helper's format.
        holder.getTime().setText(Helper.formatTime(dataList.get(position).getSendTime()));
    }

    @Override
    public int getItemCount() {
        return dataList!=null?dataList.size():0;
    }
}
