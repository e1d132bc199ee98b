/*
 * Binds a list of search-result goods into rows showing image, name, sales, price and an optional
 * coupon, and turns row taps into navigation or events. setData replaces the list and redraws
 * every row, and onBindViewHolder reads the list by position. Tapping a row opens the live room
 * for that row's seller, but only while the seller is flagged as introducing the product. Tapping
 * the buy button posts a BuyGoodsEvent carrying the row position, so the receiver must look the
 * goods up in the same list it handed to this adapter.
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
import com.dortatec.hb.binddata.holder.GoodsItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.mode.event.BuyGoodsEvent;
import com.dortatec.hb.ui.activity.LivePlayRoomActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsItemHolder> {

    private Context context;
    /**
     * Stays null until setData is called. Every bind and count checks for null first, so the
     * adapter shows zero rows until then.
     */
    private List<SearchGoodsData> dataList;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SearchGoodsData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsItemHolder(LayoutInflater.from(context),parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final GoodsItemHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        GlideUtil.loadImg(holder.getGoodsImg(),dataList.get(position).getProductVo().getImage());
        holder.getLivingLayout().setVisibility(dataList.get(position).getSellerVo().getIsIntroducing()?View.VISIBLE:View.GONE);
        holder.getGoodsName().setText(dataList.get(position).getProductVo().getProductName());
        // The second format argument is passed empty, so this row carries no unit name after the
        // sales count.
        holder.getSoldNum().setText(String.format(Helper.getStr(R.string.sales_num_unit),
                dataList.get(position).getProductVo().getSales(), ""));
        // The coupon block shows only when a coupon object exists and reports itself valid. A
        // present but invalid coupon stays hidden.
        holder.getCouponLayout().setVisibility(dataList.get(position).getCouponIssueVo() == null ||
                !dataList.get(position).getCouponIssueVo().isValid()?View.GONE:View.VISIBLE);
        // The price is still written for an invalid coupon. Its layout is hidden, so the text just
        // isn't seen.
        if (dataList.get(position).getCouponIssueVo() != null){
            holder.getCouponPrice().setText(String.format(Helper.getStr(R.string.price),
                    dataList.get(position).getCouponIssueVo().getCouponPrice()));
        }
        holder.getGoodsPrice().setText(String.format(Helper.getStr(R.string.price),
                dataList.get(position).getProductVo().getPrice()));
        // Listeners are set again on every bind and replace the previous ones, so a recycled
        // holder always acts on the position it was last bound to.
        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked again at tap time, so a tap on a row whose seller isn't
                // introducing does nothing.
                if (dataList.get(position).getSellerVo().getIsIntroducing()) {
                    gotoLivePlayRoomActivity(position);
                }
            }
        });
        holder.getGotoBuy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new BuyGoodsEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null?dataList.size():0;
    }

    /**
     * Passes the seller id as the "liveUserId" extra; the started activity reads this key to pick
     * the room.
     */
    private void gotoLivePlayRoomActivity(int position) {
        Intent intent = new Intent(context, LivePlayRoomActivity.class);
        intent.putExtra("liveUserId", dataList.get(position).getSellerVo().getSellerId());
        context.startActivity(intent);
    }
}
