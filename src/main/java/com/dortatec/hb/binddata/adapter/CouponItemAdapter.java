/*
 * Lists the coupons of one status, which is supplied together with the list in setData. The status
 * decides which count appears on each row and whether tapping the row posts a CouponClickEvent.
 * The expiry time and price lines are the same for every status. Only the last row shows its
 * bottom view.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.CouponItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.CouponInfo;
import com.dortatec.hb.mode.event.CouponClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemHolder> {

    private Context context;
    private List<CouponInfo> dataList;
    private int status;//优惠券状态 0:未使用 1:已使用 2:已过期

    public CouponItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(int status, List<CouponInfo> dataList) {
        this.status = status;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouponItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponItemHolder holder, final int position) {
        if (dataList == null) {
            return;
        }
        holder.getExpiredTime().setText(String.format(Helper.getStr(R.string.expire_time), dataList.get(position).getValidToTime()));
        // Status 0 shows the remaining count, 1 the used count and 2 the total count. Any other
        // status leaves the count text that the reused holder last displayed.
        switch (status) {
            case 0:
                holder.getLeftNum().setText(String.format(Helper.getStr(R.string.left_num), dataList.get(position).getRemainNum()));
                break;
            case 1:
                holder.getLeftNum().setText(String.format(Helper.getStr(R.string.use_num), dataList.get(position).getUsedNum()));
                break;
            case 2:
                holder.getLeftNum().setText(String.format(Helper.getStr(R.string.expired_num), dataList.get(position).getTotalNum()));
                break;
            default:
                break;
        }
        holder.getCouponPrice().setText(Helper.formatPriceStr(dataList.get(position).getCouponPrice()));
        // With 3 coupons, positions 0 and 1 hide the bottom view and position 2 shows it. The view
        // is set on every bind because holders are reused for other positions.
        holder.getBottomView().setVisibility(position != dataList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on expired coupons (status 2) are ignored. For other statuses the event
                // carries the whole CouponInfo, not just an id.
                if (status != 2) {
                    EventBus.getDefault().post(new CouponClickEvent(dataList.get(position)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

}
