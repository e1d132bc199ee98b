/*
 * Lists requests to join a shop, each with avatar, name, phone and request time, and lets the user
 * refuse or agree. Status drives which controls show: -1 shows only the refused label, 1 shows the
 * agree button relabeled as verified, and any other value shows both refuse and agree. Decisions
 * are posted as a VerifyShopEvent with -1 or 1 plus the seller user ID on the default EventBus.
 * The adapter never changes a status itself, so rows change only when setData is called again.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.VerifyShopItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.ApplyJoinShopUserData;
import com.dortatec.hb.mode.event.VerifyShopEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 申请审核
 */
public class VerifyShopAdapter extends RecyclerView.Adapter<VerifyShopItemHolder> {
    private Context context;
    private List<ApplyJoinShopUserData> dataList;

    public VerifyShopAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ApplyJoinShopUserData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VerifyShopItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VerifyShopItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VerifyShopItemHolder holder, final int position) {
        if (dataList == null) return;
        GlideUtil.loadCircleImg(holder.getImg(), dataList.get(position).getAvatar());
        holder.getNick().setText(dataList.get(position).getSellerName());
        holder.getPhone().setText(dataList.get(position).getPhone());
        // The apply_time pattern receives the request time as it stands, with no Helper.formatTime
        // applied.
        holder.getApplyTime().setText(String.format(Helper.getStr(R.string.apply_time), dataList.get(position).getRequestTime()));
        // All three views are set in every branch because rows are recycled. For example, a status
        // -1 row must hide the refuse and agree buttons that an earlier status 0 row showed.
        if (dataList.get(position).getStatus() == -1) {
            holder.getRefused().setVisibility(View.VISIBLE);
            holder.getRefuse().setVisibility(View.GONE);
            holder.getAgree().setVisibility(View.GONE);
        } else if (dataList.get(position).getStatus() == 1) {
            holder.getRefused().setVisibility(View.GONE);
            holder.getRefuse().setVisibility(View.GONE);
            holder.getAgree().setVisibility(View.VISIBLE);
            // Status 1 reuses the agree button as a read-only verified label rather than a
            // separate view.
            holder.getAgree().setText(R.string.verified);
        } else {
            holder.getRefused().setVisibility(View.GONE);
            holder.getRefuse().setVisibility(View.VISIBLE);
            holder.getAgree().setVisibility(View.VISIBLE);
            // The text is reset here so a recycled row that showed verified goes back to agree.
            holder.getAgree().setText(R.string.agree);
        }
        holder.getRefuse().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts -1, meaning refuse, with this row's seller user ID. The button is visible
                // only in the last branch, so only statuses other than -1 and 1 can reach this.
                EventBus.getDefault().post(new VerifyShopEvent(-1,dataList.get(position).getSellerUserId()));
            }
        });
        holder.getAgree().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agree button is also visible for status 1 and any status other than -1 and
                // 0, so this check makes only status 0 post the approval. A tap on the verified
                // label posts nothing.
                if (dataList.get(position).getStatus() == 0){
                    EventBus.getDefault().post(new VerifyShopEvent(1,dataList.get(position).getSellerUserId()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
}
