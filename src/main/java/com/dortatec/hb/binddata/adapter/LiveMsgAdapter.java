/*
 * Shows a live room's chat messages from a list of CustomMsg, using three row layouts.
 * getItemViewType returns each message's type, and onCreateViewHolder maps it to a layout: 1 is a
 * join row, 0 is a user message row, and any other value is a system row. onBindViewHolder then
 * picks the work by the holder's class. For system rows the message type chooses the format string
 * and the class that getObj is cast to. So a message's type and its payload class must agree.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.MsgJoinItemHolder;
import com.dortatec.hb.binddata.holder.MsgSystemItemHolder;
import com.dortatec.hb.binddata.holder.MsgUserItemHolder;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.CustomMsg;
import com.dortatec.hb.mode.bean.GoodsShelfMsgData;
import com.dortatec.hb.mode.bean.NormalMsgData;
import com.dortatec.hb.mode.bean.RedPackageMsgData;
import com.dortatec.hb.mode.bean.WinLotteryUserInfo;

import java.util.List;

/**
 * 描述：直播间消息适配器
 */
public class LiveMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CustomMsg> dataList;
    /**
     * The current user's id, read once when the adapter is built.
     */
    private String uid;

    public LiveMsgAdapter(Context context) {
        this.context = context;
        uid = Helper.getUserId();
    }

    public void setData(List<CustomMsg> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the raw message type from getItemViewType, so any type other than 0 or 1
        // gets a system row.
        if (viewType == 1) {
            holder = new MsgJoinItemHolder(LayoutInflater.from(context), parent);
        } else if (viewType == 0) {
            holder = new MsgUserItemHolder(LayoutInflater.from(context), parent);
        } else {
            holder = new MsgSystemItemHolder(LayoutInflater.from(context), parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        // Dispatch by holder class works because onCreateViewHolder made the holder from this same
        // row's type.
        if (holder instanceof MsgJoinItemHolder) {
            MsgJoinItemHolder mHolder = (MsgJoinItemHolder) holder;
            mHolder.getNick().setText(getNick(position));
        } else if (holder instanceof MsgUserItemHolder) {
            MsgUserItemHolder mHolder = (MsgUserItemHolder) holder;
            mHolder.getNick().setText(getNick(position));
            // For type 0 the payload must be NormalMsgData, or the cast throws ClassCastException.
            mHolder.getMsg().setText(((NormalMsgData) dataList.get(position).getObj()).getContent());
        } else {
            MsgSystemItemHolder mHolder = (MsgSystemItemHolder) holder;
            // Types 2, 3 and 7 need no payload. Types 4 and 5 cast it to RedPackageMsgData, 6 to
            // GoodsShelfMsgData, and 8 to WinLotteryUserInfo.
            switch (dataList.get(position).getType()) {
                case 2://发送普通红包
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.send_normal_red_package_msg), getNick(position)));
                    break;
                case 3://发送祝福红包
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.send_import_red_package_msg), getNick(position)));
                    break;
                case 4://收到普通红包
                    // Ordinary and greeting red packets share one format, filled with the sender's
                    // nick and the amount received.
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.receive_red_package_msg), getNick(position), ((RedPackageMsgData) dataList.get(position).getObj()).getReceiveMoney()));
                    break;
                case 5://收到祝福红包
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.receive_red_package_msg), getNick(position), ((RedPackageMsgData) dataList.get(position).getObj()).getReceiveMoney()));
                    break;
                case 6://商品上架推销
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.introduce_goods_msg), ((GoodsShelfMsgData) dataList.get(position).getObj()).getGoodsName()));
                    break;
                case 7://开启主播抽奖
                    mHolder.getMsg().setText(Helper.getStr(R.string.send_lottery_msg));
                    break;
                case 8://主播感谢中奖用户
                    // The nick here comes from the winner in the payload, not from the sender.
                    mHolder.getMsg().setText(String.format(Helper.getStr(R.string.win_lottery_msg), ((WinLotteryUserInfo) dataList.get(position).getObj()).getNick(), ((WinLotteryUserInfo) dataList.get(position).getObj()).getReceiveMoney()));
                    break;
                default://其他消息
                    // Any other type, for example 9, shows the message's raw data text.
                    mHolder.getMsg().setText(dataList.get(position).getData());
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no list this returns 0, though getItemCount is then 0 as well.
        return dataList == null ? 0 : dataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Reads the sender's nick; the message must carry sender info.
     */
    private String getNick(int position) {
        return dataList.get(position).getSendUserInfo().getNick();
    }
}
