/*
 * Lists LiveData entries as rows, each showing a circular avatar loaded through GlideUtil and the
 * live house name. Tapping a row opens LivePlayRoomActivity for that entry's user. The list is
 * null until setData is called, and zero rows show until then.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.binddata.holder.FocusAnchorItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.mode.bean.LiveData;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;

import java.util.List;

public class FocusAnchorAdapter extends RecyclerView.Adapter<FocusAnchorItemHolder> {

    private Context context;
    private List<LiveData> dataList;

    public FocusAnchorAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<LiveData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FocusAnchorItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FocusAnchorItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FocusAnchorItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        // The avatar value from the entry is handed to GlideUtil along with the holder's image
        // view, which does the loading.
        GlideUtil.loadCircleImg(holder.getHeadImg(), dataList.get(position).getUserAvatar());
        holder.getNick().setText(dataList.get(position).getLiveHouseName());
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the entry is read from dataList only
                // when the tap happens.
                gotoLivePlayRoomActivity(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Only the user id is passed on, under the key "liveUserId", which the room screen must read
     * with the same key. No extra intent flags are set, so this relies on the context being an
     * Activity.
     */
    private void gotoLivePlayRoomActivity(int position) {
        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        intent.putExtra("liveUserId", dataList.get(position).getUserId());
        context.startActivity(intent);
    }

}
