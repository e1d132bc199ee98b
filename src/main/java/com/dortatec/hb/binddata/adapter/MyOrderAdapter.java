/*
 * Binds a buyer's order list into RecyclerView rows. setData swaps in the list and refreshes,
 * onCreateViewHolder inflates a MyOrderItemHolder, and onBindViewHolder fills in store, status,
 * first product, counts and totals for the order at that position. The paid flag and status decide
 * which action buttons appear and which integer code each posts in an OrderOperateEvent on the
 * default EventBus, so a subscriber elsewhere performs the action using the row position. Tapping
 * the row body opens OrderDetailActivity with the order id. A null list yields zero items, and
 * binding returns early in that case.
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
import com.dortatec.hb.binddata.holder.MyOrderItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderOperateEvent;
import com.dortatec.hb.ui.activity.OrderDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderItemHolder> {
    /**
     * Used both to inflate rows and to start the detail activity from a row click.
     */
    private Context context;

    /**
     * Held by reference as passed to setData; a null list means no rows.
     */
    private List<OrderData> dataList;

    public MyOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row; later changes to the same list object show only
     * after another refresh.
     */
    public void setData(List<OrderData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyOrderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder builds its row views from an inflater tied to the adapter's context, not the
        // parent's.
        return new MyOrderItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderItemHolder holder, int position) {
        if(dataList == null) return;
        // The first cart entry stands for the whole order: image, name, spec, unit price and count
        // all come from getCartInfo().get(0), so each order needs at least one cart item.
        holder.getShopName().setText(dataList.get(position).getStoreVo().getStoreName());
        holder.getStatus().setText(dataList.get(position).get__status().get_title());
        GlideUtil.loadImg(holder.getImg(), dataList.get(position).getCartInfo().get(0).getProductInfo().getImage());
        holder.getName().setText(dataList.get(position).getCartInfo().get(0).getProductInfo().getProductName());
        // With no attribute info the spec placeholder gets an empty string instead of the sku
        // text.
        holder.getSpecification().setText(String.format(Helper.getStr(R.string.specification_info),
                dataList.get(position).getCartInfo().get(0).getProductInfo().getAttrInfo() == null ? "" : dataList.get(position).getCartInfo().get(0).getProductInfo().getAttrInfo().getSuk()));
        holder.getPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getCartInfo().get(0).getProductInfo().getPrice()));
        holder.getNum().setText(String.format(Helper.getStr(R.string.goods_num), dataList.get(position).getCartInfo().get(0).getCartNum()));
        // Postage above zero is shown next to the item total, e.g. totalNum 3 and payPostage 10
        // both go into the postage format; zero or less picks the free-postage text with only the
        // count.
        if(dataList.get(position).getPayPostage() > 0)
            holder.getNumDesc().setText(String.format(Helper.getStr(R.string.goods_num_and_postage_price), dataList.get(position).getTotalNum(), dataList.get(position).getPayPostage()));
        else
            holder.getNumDesc().setText(String.format(Helper.getStr(R.string.goods_num_and_free_postage), dataList.get(position).getTotalNum()));

        holder.getTotalPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getTotalPrice()));

        // Holders are recycled, so every branch sets the status badge and both buttons' visibility
        // afresh to keep a previous row's look from carrying over.
        if(!dataList.get(position).getPaid()){//未支付
            holder.getStatus().setBackgroundResource(R.drawable.red_recf_round_bg);
            holder.getLeftOperate().setVisibility(View.GONE);
            holder.getRightOperate().setVisibility(View.VISIBLE);

            holder.getRightOperate().setBackgroundResource(R.drawable.red_round_bg);
            holder.getRightOperate().setText(R.string.goto_pay);
            holder.getRightOperate().setTextColor(Helper.getColor(R.color.white));

            // The listener captures the bind-time position, which the event carries so the
            // subscriber can find the order; code 1 is the pay action.
            holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //去支付
                    EventBus.getDefault().post(new OrderOperateEvent(position, 1));
                }
            });
        } else { //已支付
            // Adding one maps status 0, 1 and 2 to cases 1, 2 and 3; other values match no case.
            switch (dataList.get(position).getStatus() + 1){
                case 1: //待发货
                    holder.getStatus().setBackgroundResource(R.drawable.yellow_recf_round_bg);
                    holder.getLeftOperate().setVisibility(View.GONE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    holder.getRightOperate().setBackgroundResource(R.drawable.yellow_stroke_round_bg);
                    holder.getRightOperate().setText(R.string.remind_express);
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.color_yellow));

                    // Code 2 is the remind-to-ship action; only the right button is shown for this
                    // state.
                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //提醒发货
                            EventBus.getDefault().post(new OrderOperateEvent(position, 2));
                        }
                    });
                    break;
                case 2: //待收货
                    holder.getStatus().setBackgroundResource(R.drawable.blue_recf_round_bg);
                    // Two buttons here: the left posts code 4 to view logistics, the right posts
                    // code 3 to confirm receipt.
                    holder.getLeftOperate().setVisibility(View.VISIBLE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    holder.getLeftOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    holder.getRightOperate().setBackgroundResource(R.drawable.blue_stroke_round_bg);
                    holder.getLeftOperate().setText(R.string.scan_logistics);
                    holder.getRightOperate().setText(R.string.confirm_receive);
                    holder.getLeftOperate().setTextColor(Helper.getColor(R.color.hint_font_color));
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.color_blue));

                    holder.getLeftOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //查看物流
                            // The same code 4 is posted by the completed case's right button, so
                            // both states share one logistics action.
                            EventBus.getDefault().post(new OrderOperateEvent(position, 4));
                        }
                    });

                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //确认收货
                            EventBus.getDefault().post(new OrderOperateEvent(position, 3));
                        }
                    });
                    break;
                case 3: //已完成
                    holder.getStatus().setBackgroundResource(R.drawable.gray_round_bg);
                    // Completed orders swap the button roles: the left deletes with code 6, the
                    // right views logistics with code 4.
                    holder.getLeftOperate().setVisibility(View.VISIBLE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    holder.getLeftOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    holder.getRightOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    holder.getLeftOperate().setText(R.string.del_order);
                    holder.getRightOperate().setText(R.string.scan_logistics);
                    holder.getLeftOperate().setTextColor(Helper.getColor(R.color.hint_font_color));
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.hint_font_color));

                    holder.getLeftOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //删除订单
                            EventBus.getDefault().post(new OrderOperateEvent(position, 6));
                        }
                    });

                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //查看物流
                            EventBus.getDefault().post(new OrderOperateEvent(position, 4));
                        }
                    });
                    break;
            }
        }

        holder.getContentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看订单详情
                // The detail screen gets the order id under the extra key orderKey and must read
                // it under that same key.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderKey", dataList.get(position).getOrderId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return dataList != null ? dataList.size() : 0;
    }
}
