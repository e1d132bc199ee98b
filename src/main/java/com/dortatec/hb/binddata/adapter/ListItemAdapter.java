/*
 * Shows a list of people with avatar, nickname, optional id, join time and role, plus an "enter
 * live room" button. Visibility follows the data: the id hides when actorNum is empty, the role
 * hides when levelId is empty, and the button shows only when levelId is set and the person is
 * live. The button opens LivePlayRoomActivity with the row's user id as "liveUserId".
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.ListItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ListData;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;

import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemHolder> {

    private Context context;
    private List<ListData> dataList;

    public ListItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ListData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        GlideUtil.loadCircleImg(holder.getHeadImg(),dataList.get(position).getAvatar());
        holder.getNick().setText(dataList.get(position).getNickname());
        // The text below is still set when the field is hidden, so the id format string is filled
        // with an empty or null actorNum.
        holder.getUserId().setVisibility(TextUtils.isEmpty(dataList.get(position).getActorNum())?View.GONE:View.VISIBLE);
        holder.getUserId().setText(String.format(Helper.getStr(R.string.id),dataList.get(position).getActorNum()));
        holder.getTime().setText(String.format(Helper.getStr(R.string.add_time), dataList.get(position).getJoinTime()));
        // Visibility is decided by levelId, but the shown text comes from levelName.
        holder.getRole().setVisibility(TextUtils.isEmpty(dataList.get(position).getLevelId())?View.GONE:View.VISIBLE);
        holder.getRole().setText(dataList.get(position).getLevelName());
        // The button needs both a level and a live status. An idle member with a level gets no
        // button.
        holder.getEnterLiveRoom().setVisibility(!TextUtils.isEmpty(dataList.get(position).getLevelId()) && dataList.get(position).isLiveStatus()?View.VISIBLE:View.GONE);
        // The listener is attached even when the button is hidden; a hidden view receives no taps,
        // so this is harmless.
        holder.getEnterLiveRoom().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLivePlayRoomActivity(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null?dataList.size():0;
    }

    /**
     * Uses the row's user id, not actorNum, as the room key passed to the activity.
     */
    private void gotoLivePlayRoomActivity(int position) {
        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        intent.putExtra("liveUserId", dataList.get(position).getUserId());
        context.startActivity(intent);
    }
}
