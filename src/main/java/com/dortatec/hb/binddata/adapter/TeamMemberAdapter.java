/*
 * Lists team members from UserInfo entries. Each row shows the avatar, nickname, an optional actor
 * ID, the join time and the VIP name, and has a call button. The button passes the member's phone
 * to callPhone, which opens the dialer through the Context given to the constructor. So that
 * Context is used both to inflate rows and to start the dialer activity.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.TeamMemberHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.UserInfo;

import java.util.List;

/**
 * @Description: 团队成员adapter
 */
public class TeamMemberAdapter extends RecyclerView.Adapter<TeamMemberHolder> {

    /**
     * Used both for inflating rows and for starting the dialer in callPhone.
     */
    private Context context;

    private List<UserInfo> dataList;

    public TeamMemberAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UserInfo> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TeamMemberHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamMemberHolder holder, final int position) {
        if (dataList == null) return;

        // Loads the avatar as a circular image through GlideUtil.
        GlideUtil.loadCircleImg(holder.getHeadImg(), dataList.get(position).getAvatar());
        holder.getNick().setText(dataList.get(position).getNickname());
        // The ID line shows only when the member has a live actor user with a non-empty actor
        // number. Every branch sets visibility because rows are recycled and would otherwise keep
        // the previous member's state. INVISIBLE rather than GONE keeps the line's space, so the
        // row layout stays the same.
        if (dataList.get(position).getLiveActorUser() == null) {
            holder.getUserId().setVisibility(View.INVISIBLE);
        } else {
            if (TextUtils.isEmpty(dataList.get(position).getLiveActorUser().getActorNum())) {
                holder.getUserId().setVisibility(View.INVISIBLE);
            } else {
                holder.getUserId().setVisibility(View.VISIBLE);
                // The id string resource is the format pattern, and the actor number is its single
                // argument.
                holder.getUserId().setText(String.format(Helper.getStr(R.string.id), dataList.get(position).getLiveActorUser().getActorNum()));
            }
        }
        // Fills the add_time pattern with the join time already formatted by Helper.formatTime.
        holder.getTime().setText(String.format(Helper.getStr(R.string.add_time), Helper.formatTime(dataList.get(position).getAddTime())));
        holder.getLevel().setText(dataList.get(position).getVipName());
        holder.getCallPhone().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at tap time from the list the adapter holds then.
                callPhone(dataList.get(position).getPhone());
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to place
     * the call. A phone of "123" becomes the URI tel:123.
     */
    private void callPhone(String tel) {
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:" + tel));
        context.startActivity(call);
    }

}
