/*
 * Lists live rooms from LiveData, each row showing the watcher count, the cover, a round avatar
 * and the room name. A tap on a row opens LivePlayRoomActivity for that row's user. setData
 * replaces the list and redraws all rows.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.LiveItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;

import java.util.List;

public class LiveItemAdapter extends RecyclerView.Adapter<LiveItemHolder> {

    /**
     * Used both to inflate rows and to start the play-room screen.
     */
    private Context context;
    private List<LiveData> dataList;

    public LiveItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LiveData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        //观看数量
        holder.getVisitorNum().setText(String.format(Helper.getStr(R.string.watch_num), dataList.get(position).getWatchPeople()));
        GlideUtil.loadImg(holder.getCoverImg(), dataList.get(position).getCoverUrl());
        GlideUtil.loadCircleImg(holder.getHeadImg(), dataList.get(position).getUserAvatar());
        holder.getName().setText(dataList.get(position).getLiveHouseName());
        // The handler keeps the position from this bind, and the lookup happens at tap time in
        // gotoLivePlayRoomActivity.
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLivePlayRoomActivity(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 跳转到直播播放间
     */
    private void gotoLivePlayRoomActivity(int position) {
        // Makes an explicit intent and puts the row's user id under the key "liveUserId".
        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        intent.putExtra("liveUserId", dataList.get(position).getUserId());
        context.startActivity(intent);
    }
}
