/*
 * Lists a shop's goods for management, with an "add goods" tile always at adapter position 0. View
 * type 1 is the add tile and type 2 is a goods row. Goods rows read the list at position minus
 * one, because the tile takes the first slot. Tapping the tile opens AddGoodsActivity with the
 * shop id. Each row's "more" button opens a GoodsOperatePopupWindow for that goods id, with the
 * type field telling the popup which mode to use. setData must supply type, shopId and the list
 * together, since the tile and the popup read them later.
 */
package com.dortatec.hb.binddata.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.holder.GoodsAddHolder;
import com.dortatec.hb.binddata.holder.GoodsContentHolder;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsInfo;
import com.dortatec.hb.ui.activity.AddGoodsActivity;
import com.dortatec.hb.ui.dialog.GoodsOperatePopupWindow;

import java.util.List;

public class GoodsManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsInfo> dataList;
    /**
     * Passed to the popup as the boolean type == 0; any other value gives false.
     */
    private int type;
    private String shopId;

    public GoodsManageAdapter(Context context) {
        this.context = context;
    }

    public void setData(int type,String shopId,List<GoodsInfo> dataList){
        this.type = type;
        this.shopId = shopId;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1){
            return new GoodsAddHolder(LayoutInflater.from(context),parent);
        }else {
            return new GoodsContentHolder(LayoutInflater.from(context),parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (dataList == null){
            return;
        }
        // The tile's listener is set only after the null check above, so while the list is null
        // the single tile is drawn but does nothing when tapped.
        if (holder instanceof GoodsAddHolder){
            ((GoodsAddHolder) holder).getContentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoAddGoodsActivity();
                }
            });
        }else if (holder instanceof  GoodsContentHolder){
            GoodsContentHolder goodsHolder = (GoodsContentHolder) holder;
            // Position minus one maps adapter slots to list items; for example, adapter position 1
            // is list index 0.
            GlideUtil.loadImg(goodsHolder.getGoodsImg(),dataList.get(position-1).getImage());
            goodsHolder.getGoodsName().setText(dataList.get(position-1).getProductName());
            goodsHolder.getSalesNum().setText(String.format(Helper.getStr(R.string.sales_num_unit),
                    dataList.get(position-1).getSales(), TextUtils.isEmpty(dataList.get(position-1).getUnitName())?"":dataList.get(position-1).getUnitName()));
            goodsHolder.getGoodsPrice().setText(String.format(Helper.getStr(R.string.price),
                    dataList.get(position-1).getPrice()));
            goodsHolder.getMore().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The x offset depends on whether the adapter position is even or odd:
                    // position 1, the first goods row, gives -5, and position 2 gives -22. The y
                    // offset is always -25.
                    new GoodsOperatePopupWindow(context,type == 0,dataList.get(position-1).getId())
                            .anchorView(((GoodsContentHolder)holder).getMore())
                            .gravity(Gravity.TOP)
                            .offset(position%2 == 0?-22:-5,-25)
                            .show();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the tile, and a null list makes every position the tile; the item
        // count is 1 in that case.
        return dataList == null || position == 0?1:2;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile. An empty list still gives a count of 1.
        return dataList != null?(dataList.size()+1):1;
    }

    private void gotoAddGoodsActivity() {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }
}
