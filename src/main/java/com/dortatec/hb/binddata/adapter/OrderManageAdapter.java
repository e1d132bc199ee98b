/*
 * Binds the seller-side order list into RecyclerView rows. Besides the first product, counts and
 * totals, each row shows the seller name, the order id and the receiver's name, phone and address,
 * with a button that copies that address block. The paid flag and status pick the action buttons,
 * each posting an OrderOperateEvent with the row position and an integer code on the default
 * EventBus for a subscriber elsewhere to act on. setData replaces the list and refreshes; a null
 * list yields no rows and binding returns early.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.OrderManageItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderOperateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderManageAdapter extends RecyclerView.Adapter<OrderManageItemHolder> {
    private Context context;

    /**
     * Held by reference as passed to setData; a null list means no rows.
     */
    private List<OrderData> dataList;

    public OrderManageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrderData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderManageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders inflate from the adapter's context rather than the parent's.
        return new OrderManageItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderManageItemHolder holder, int position) {
        if(dataList == null) return;
        holder.getSalesName().setText(dataList.get(position).getSellerName());
        holder.getStatus().setText(dataList.get(position).get__status().get_title());

        // Every product field comes from the first cart entry, so each order must carry at least
        // one cart item.
        GlideUtil.loadImg(holder.getImg(), dataList.get(position).getCartInfo().get(0).getProductInfo().getImage());
        holder.getName().setText(dataList.get(position).getCartInfo().get(0).getProductInfo().getProductName());
        // Missing attribute info puts a single space into the spec placeholder instead of the sku
        // text.
        holder.getSpecification().setText(String.format(Helper.getStr(R.string.specification_info),
                dataList.get(position).getCartInfo().get(0).getProductInfo().getAttrInfo() == null ? " " : dataList.get(position).getCartInfo().get(0).getProductInfo().getAttrInfo().getSuk()));
        holder.getPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getCartInfo().get(0).getProductInfo().getPrice()));
        holder.getNum().setText(String.format(Helper.getStr(R.string.goods_num), dataList.get(position).getCartInfo().get(0).getCartNum()));

        // Unlike the buyer list, the count line has no postage branch: only totalNum is formatted.
        holder.getNumDesc().setText(String.format(Helper.getStr(R.string.goods_num_desc), dataList.get(position).getTotalNum()));
        holder.getTotalPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getTotalPrice()));

        holder.getReceiverName().setText(dataList.get(position).getRealName());
        holder.getPhone().setText(dataList.get(position).getUserPhone());
        holder.getAddress().setText(dataList.get(position).getUserAddress());

        holder.getCopyInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three receiver fields go into one formatted string in name, phone, address
                // order before Helper.copy gets it; a toast then confirms the copy.
                Helper.copy(String.format(Helper.getStr(R.string.copy_receive_address_info), dataList.get(position).getRealName(),
                        dataList.get(position).getUserPhone(), dataList.get(position).getUserAddress()));
                Helper.showToast(R.string.copy_suc);
            }
        });

        holder.getOrderId().setText(dataList.get(position).getOrderId());

        // Unpaid orders offer close trade (code 5) on the left and modify price (code 7) on the
        // right; both buttons are made visible because a recycled holder may have had the left one
        // hidden.
        if(!dataList.get(position).getPaid()){//未支付
            holder.getLeftOperate().setVisibility(View.VISIBLE);
            holder.getRightOperate().setVisibility(View.VISIBLE);

            holder.getLeftOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
            holder.getRightOperate().setBackgroundResource(R.drawable.yellow_stroke_round_bg);
            holder.getLeftOperate().setText(R.string.close_trade);
            holder.getRightOperate().setText(R.string.modify_price);
            holder.getLeftOperate().setTextColor(Helper.getColor(R.color.font_color));
            holder.getRightOperate().setTextColor(Helper.getColor(R.color.color_yellow));

            holder.getLeftOperate().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OrderOperateEvent(position, 5));
                }
            });

            holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new OrderOperateEvent(position, 7));
                }
            });
        } else { //已支付
            // Adding one maps status 0, 1 and 2 to cases 1, 2 and 3; other values match no case.
            // The paid cases hide the left button and use only the right one.
            switch (dataList.get(position).getStatus() + 1){
                case 1: //待发货
                    holder.getLeftOperate().setVisibility(View.GONE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    // Status 0 offers delivery as a filled red button, posting code 10.
                    holder.getRightOperate().setBackgroundResource(R.drawable.red_round_bg);
                    holder.getRightOperate().setText(R.string.order_delivery);
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.white));

                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //订单发货
                            EventBus.getDefault().post(new OrderOperateEvent(position, 10));
                        }
                    });
                    break;
                case 2: //待收货
                    holder.getLeftOperate().setVisibility(View.GONE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    // Statuses 1 and 2 render the same: a grey logistics button posting code 4,
                    // the code the buyer list also uses for logistics.
                    holder.getRightOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    holder.getRightOperate().setText(R.string.scan_logistics);
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.font_color));

                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //查看物流
                            EventBus.getDefault().post(new OrderOperateEvent(position, 4));
                        }
                    });
                    break;
                case 3: //已完成
                    holder.getLeftOperate().setVisibility(View.GONE);
                    holder.getRightOperate().setVisibility(View.VISIBLE);

                    holder.getRightOperate().setBackgroundResource(R.drawable.gray_stroke_round_bg);
                    holder.getRightOperate().setText(R.string.scan_logistics);
                    holder.getRightOperate().setTextColor(Helper.getColor(R.color.font_color));

                    holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) { //查看物流
                            EventBus.getDefault().post(new OrderOperateEvent(position, 4));
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }
}
