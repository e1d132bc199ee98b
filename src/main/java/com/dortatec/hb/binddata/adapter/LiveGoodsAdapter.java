/*
 * Binds a list of SearchGoodsData into goods rows for a live room, drawing each row by an int mode
 * stored with the list. setData stores the mode and the list, and onBindViewHolder switches on the
 * mode. Mode 2 shows edit and shelf buttons, mode 0 shows request and buy buttons, and mode 1
 * shows the introduce button. Taps are reported to an OnOperateGoodsListener as an operation code
 * plus the row position. The click handlers read the mode and the list when the tap happens, not
 * when the row was bound.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.LiveGoodsItemHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.SearchGoodsData;

import java.util.List;

/**
 * 描述：直播间商品列表适配器
 */
public class LiveGoodsAdapter extends RecyclerView.Adapter<LiveGoodsItemHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    private List<SearchGoodsData> dataList;
    /**
     * Row mode set by setData; defaults to 0 until then, and only 2, 0 and 1 have a layout case or
     * click case.
     */
    private int type;
    /**
     * May be null; taps are then ignored, because both click handlers check it first.
     */
    private OnOperateGoodsListener listener;

    public LiveGoodsAdapter(Context context, OnOperateGoodsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the mode and the list reference together, then refreshes every row so rows already on
     * screen are redrawn in the new mode.
     */
    public void setData(int type, List<SearchGoodsData> dataList) {
        this.type = type;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveGoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveGoodsItemHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveGoodsItemHolder holder, final int position) {
        // With no list, getItemCount returns 0, so this guards only a direct call.
        if (dataList == null) {
            return;
        }
        //序号
        holder.getGoodsNo().setText(getNo(position + 1));
        // Rows whose seller is introducing get a yellow number badge and a visible live marker;
        // the others get blue and no marker.
        holder.getGoodsNo().setBackgroundResource(dataList.get(position).getSellerVo().getIsIntroducing() ? R.drawable.yellow_bottom_right_round_bg : R.drawable.blue_bottom_right_round_bg);
        holder.getLivingLayout().setVisibility(dataList.get(position).getSellerVo().getIsIntroducing() ? View.VISIBLE : View.GONE);
        //商品图
        GlideUtil.loadImg(holder.getGoodsImg(), dataList.get(position).getProductVo().getImage());
        //商品名
        holder.getGoodsName().setText(dataList.get(position).getProductVo().getProductName());
        //价格
        holder.getGoodsPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getProductVo().getPrice()));
        // Each case sets the views it uses, because holders are recycled between rows that were
        // bound in any mode.
        switch (type) {
            case 2://全部商品
                holder.getInfoLayout().setVisibility(View.VISIBLE);
                holder.getRequestIntroduceNum().setVisibility(View.GONE);
                //销量
                holder.getSoldNum().setText(String.format(Helper.getStr(R.string.sales_num_unit), dataList.get(position).getProductVo().getSales(), !TextUtils.isEmpty(dataList.get(position).getProductVo().getUnitName()) ? dataList.get(position).getProductVo().getUnitName() : ""));
                // The coupon shows only when the row has a coupon issue with a non-empty cid;
                // otherwise it stays hidden.
                if (dataList.get(position).getCouponIssueVo() == null || TextUtils.isEmpty(dataList.get(position).getCouponIssueVo().getCid())) {
                    holder.getCouponLayout().setVisibility(View.GONE);
                } else {
                    // This branch is reached only when the outer check failed, so the repeated
                    // test here always gives VISIBLE.
                    holder.getCouponLayout().setVisibility(dataList.get(position).getCouponIssueVo() != null && !TextUtils.isEmpty(dataList.get(position).getCouponIssueVo().getCid()) ? View.VISIBLE : View.GONE);
                    holder.getCouponPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getCouponIssueVo().getCouponPrice()));
                }
                holder.getLeftOperate().setVisibility(View.VISIBLE);
                holder.getLeftOperate().setText(R.string.edit);
                holder.getLeftOperate().setTextColor(Helper.getColor(R.color.color_red));
                holder.getLeftOperate().setBackgroundResource(R.drawable.red_stroke_round_bg);
                holder.getRightOperate().setVisibility(View.VISIBLE);
                // The shelf toggle follows isShow. A shown item gets the off-shelf label on gray,
                // and a hidden one gets the on-shelf label on red.
                holder.getRightOperate().setText(dataList.get(position).getSellerVo().getIsShow() ? R.string.shelf_off : R.string.shelf_on);
                holder.getRightOperate().setBackgroundResource(dataList.get(position).getSellerVo().getIsShow() ? R.drawable.gray_round_bg : R.drawable.red_round_bg);
                holder.getRightOperate().setTextColor(Color.WHITE);
                break;
            case 0://推销商品
                holder.getInfoLayout().setVisibility(View.VISIBLE);
                holder.getRequestIntroduceNum().setVisibility(View.GONE);
                //销量
                holder.getSoldNum().setText(String.format(Helper.getStr(R.string.sales_num_unit), dataList.get(position).getProductVo().getSales(), !TextUtils.isEmpty(dataList.get(position).getProductVo().getUnitName()) ? dataList.get(position).getProductVo().getUnitName() : ""));
                if (dataList.get(position).getCouponIssueVo() == null || TextUtils.isEmpty(dataList.get(position).getCouponIssueVo().getCid())) {
                    holder.getCouponLayout().setVisibility(View.GONE);
                } else {
                    holder.getCouponLayout().setVisibility(dataList.get(position).getCouponIssueVo() != null && !TextUtils.isEmpty(dataList.get(position).getCouponIssueVo().getCid()) ? View.VISIBLE : View.GONE);
                    holder.getCouponPrice().setText(String.format(Helper.getStr(R.string.price), dataList.get(position).getCouponIssueVo().getCouponPrice()));
                }
                holder.getLeftOperate().setVisibility(View.VISIBLE);
                // An item already requested gets a gray background with white text. A new item
                // gets red stroke and red text.
                holder.getLeftOperate().setText(R.string.req_introduce);
                holder.getLeftOperate().setTextColor(Helper.getColor(!dataList.get(position).getProductVo().isHasRequestedIntroduce() ? R.color.color_red : R.color.white));
                holder.getLeftOperate().setBackgroundResource(dataList.get(position).getProductVo().isHasRequestedIntroduce() ? R.drawable.gray_round_bg : R.drawable.red_stroke_round_bg);
                // Overrides the visibility set above: the request button is hidden while the
                // seller is introducing.
                holder.getLeftOperate().setVisibility(dataList.get(position).getSellerVo().getIsIntroducing() ? View.GONE : View.VISIBLE);
                holder.getRightOperate().setText(R.string.goto_buy);
                holder.getRightOperate().setBackgroundResource(R.drawable.red_round_bg);
                holder.getRightOperate().setTextColor(Color.WHITE);
                break;
            case 1://直播商品
                // Live mode hides sales and coupon info and shows how many requests wait, unless
                // the item is being introduced now.
                holder.getInfoLayout().setVisibility(View.GONE);
                holder.getRequestIntroduceNum().setVisibility(dataList.get(position).getSellerVo().getIsIntroducing() ? View.GONE : View.VISIBLE);
                holder.getRequestIntroduceNum().setText(String.format(Helper.getStr(R.string.request_introduce_num), dataList.get(position).getSellerVo().getNeedIntroNum()));
                holder.getLeftOperate().setVisibility(View.GONE);
                holder.getRightOperate().setVisibility(View.VISIBLE);
                // Shows the introducing label on solid red with white text, and the introduce
                // label on red stroke with red text.
                holder.getRightOperate().setText(dataList.get(position).getSellerVo().getIsIntroducing() ? R.string.introducing : R.string.introduce);
                holder.getRightOperate().setBackgroundResource(!dataList.get(position).getSellerVo().getIsIntroducing() ? R.drawable.red_stroke_round_bg : R.drawable.red_round_bg);
                holder.getRightOperate().setTextColor(Helper.getColor(!dataList.get(position).getSellerVo().getIsIntroducing() ? R.color.color_red : R.color.white));
                break;
        }
        // Listeners are made again on each bind and capture this bind's position, which indexes
        // the list held when the tap happens.
        holder.getLeftOperate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    switch (type) {
                        case 2://全部商品
                            listener.operateGoods(OnOperateGoodsListener.O_EDIT, position);
                            break;
                        case 0://推销商品
                            // Already-requested items send nothing, matching the gray state drawn
                            // for them.
                            if (!dataList.get(position).getProductVo().isHasRequestedIntroduce()) {
                                listener.operateGoods(OnOperateGoodsListener.O_REQUEST_INTRODUCE, position);
                            }
                            break;
                    }
                }
            }
        });
        holder.getRightOperate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    switch (type) {
                        case 2://全部商品
                            // Reads isShow at tap time. A shown item reports O_OFF_SHELF and a
                            // hidden one O_ON_SHELF, with the same choice the button label shows.
                            listener.operateGoods(dataList.get(position).getSellerVo().getIsShow() ? OnOperateGoodsListener.O_OFF_SHELF : OnOperateGoodsListener.O_ON_SHELF, position);
                            break;
                        case 0://推销商品
                            listener.operateGoods(OnOperateGoodsListener.O_BUY, position);
                            break;
                        case 1://直播商品
                            // Sent whether or not the item is being introduced now.
                            listener.operateGoods(OnOperateGoodsListener.O_INTRODUCE, position);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Pads to two digits: 3 gives "03", while 10 and up pass through as they are.
     */
    private String getNo(int no) {
        return no > 9 ? "" + no : "0" + no;
    }

    /**
     * Operation codes sent as operate; dataPosition indexes the list last given to setData.
     */
    public interface OnOperateGoodsListener {
        int O_REQUEST_INTRODUCE = 1;//申请推销
        int O_BUY = 2;//去购买
        int O_INTRODUCE = 3;//推销直播间
        int O_EDIT = 4;//编辑
        int O_ON_SHELF = 5;//上架
        int O_OFF_SHELF = 6;//下架

        void operateGoods(int operate, int dataPosition);
    }
}
