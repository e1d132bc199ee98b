/*
 * Caches the views of one goods row for a list adapter. The inflating constructor passes a
 * detached item_goods_content view to the view constructor. That constructor finds the rounded
 * content layout and then, inside it, the goods image, name, sales count, price and the more
 * image. Every field is set once there and exposed through a getter. Binding code can then fill
 * text, load the image and attach handlers to the more icon or the whole row.
 */
package com.dortatec.hb.binddata.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.RoundRelativeLayout;

public class GoodsContentHolder extends RecyclerView.ViewHolder {

    private RoundRelativeLayout contentLayout;
    private ImageView goodsImg;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView salesNum;
    private ImageView more;

    public GoodsContentHolder(LayoutInflater layoutInflater, ViewGroup viewGroup){
        // attachToRoot is false because RecyclerView attaches the row when it lays it out.
        this(layoutInflater.inflate(R.layout.item_goods_content,viewGroup,false));
    }

    public GoodsContentHolder(View itemView) {
        super(itemView);
        // Each following lookup is scoped to this layout, so all five child ids must lie inside
        // it.
        contentLayout = (RoundRelativeLayout) itemView.findViewById(R.id.contentLayout);
        goodsImg = (ImageView) contentLayout.findViewById(R.id.goodsImg);
        goodsName = (TextView) contentLayout.findViewById(R.id.goodsName);
        salesNum = (TextView) contentLayout.findViewById(R.id.salesNum);
        goodsPrice = (TextView) contentLayout.findViewById(R.id.goodsPrice);
        more = (ImageView) contentLayout.findViewById(R.id.more);
    }

    public RoundRelativeLayout getContentLayout() {
        return contentLayout;
    }

    public TextView getSalesNum() {
        return salesNum;
    }

    public TextView getGoodsPrice() {
        return goodsPrice;
    }

    public TextView getGoodsName() {
        return goodsName;
    }

    public ImageView getGoodsImg() {
        return goodsImg;
    }

    /**
     * The more image is exposed separately from the row container, so it can take its own click
     * handler.
     */
    public ImageView getMore() {
        return more;
    }
}
