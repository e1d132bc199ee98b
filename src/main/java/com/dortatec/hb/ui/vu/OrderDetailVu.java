/*
 * Order detail screen view holder: it inflates the order layout, binds its views, sends clicks on
 * six areas to one caller-supplied listener, and fills the screen from an OrderData. setOrderData
 * also picks which of the two bottom action buttons are shown, and what they say, from the paid
 * flag and the status code. It gives each shown button a click handler that posts an
 * OrderOperateEvent with a fixed code on the default EventBus. The bottom buttons therefore report
 * through the bus, not through the listener passed to registerClickListener.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.OrderData;
import com.dortatec.hb.mode.bean.OrderOperateEvent;
import com.dortatec.hb.ui.view.TitleBarLayout;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailVu implements Vu {

    /**
     * Root of the inflated layout; null until inflateLayout runs, as are all the bound fields.
     */
    public View view;
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.logisticsLayout)
    RelativeLayout logisticsLayout;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.linkManInfo)
    TextView linkManInfo;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.receiverInfoLayout)
    RelativeLayout receiverInfoLayout;
    @BindView(R.id.shopIcon)
    ImageView shopIcon;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.goodsInfoLayout)
    RelativeLayout goodsInfoLayout;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.postageMoney)
    TextView postageMoney;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.logisticsStatus)
    TextView logisticsStatus;
    @BindView(R.id.logisticsInfo)
    TextView logisticsInfo;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.tradeSnapshot)
    TextView tradeSnapshot;
    @BindView(R.id.tradeSnapshotLayout)
    RelativeLayout tradeSnapshotLayout;
    @BindView(R.id.locationIcon)
    ImageView locationIcon;
    @BindView(R.id.carIcon)
    ImageView carIcon;
    @BindView(R.id.linkBusinessLayout)
    FrameLayout linkBusinessLayout;
    @BindView(R.id.callPhoneLayout)
    FrameLayout callPhoneLayout;
    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R.id.leftOperate)
    TextView leftOperate;
    @BindView(R.id.rightOperate)
    TextView rightOperate;
    @Override
    public void init(Context context) {
    }

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        // Not attached to viewGroup; getView hands the root to the caller for placement.
        view = inflater.inflate(R.layout.activity_order_detail, viewGroup, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * leftOperate and rightOperate are left out here because setOrderData gives them their own
     * handlers.
     */
    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        logisticsLayout.setOnClickListener(onClickListener);
        goodsInfoLayout.setOnClickListener(onClickListener);
        linkBusinessLayout.setOnClickListener(onClickListener);
        callPhoneLayout.setOnClickListener(onClickListener);
        orderNo.setOnClickListener(onClickListener);
        tradeSnapshot.setOnClickListener(onClickListener);
    }

    public void setOrderData(OrderData orderData){
        // Null data leaves every view as it was.
        if(orderData == null) return;
        status.setText(orderData.get__status().get_title());
        // Name and phone are joined by two spaces.
        linkManInfo.setText(String.format(Locale.CHINA,"%s  %s",orderData.getRealName(),orderData.getUserPhone()));
        address.setText(orderData.getUserAddress());
        GlideUtil.loadCircleImg(shopIcon,orderData.getStoreVo().getLogo());
        shopName.setText(orderData.getStoreVo().getStoreName());
        // Only the first cart entry is shown, so the cart list must hold at least one item.
        GlideUtil.loadImg(goodsImg,orderData.getCartInfo().get(0).getProductInfo().getImage());
        goodsName.setText(orderData.getCartInfo().get(0).getProductInfo().getProductName());
        // attrInfo may be null, in which case the specification is left blank instead of throwing.
        specification.setText(orderData.getCartInfo().get(0).getProductInfo().getAttrInfo() == null ? "" : orderData.getCartInfo().get(0).getProductInfo().getAttrInfo().getSuk());
        // price and goods_num are format patterns read from string resources through
        // Helper.getStr; the value fills their placeholder.
        price.setText(String.format(Helper.getStr(R.string.price),orderData.getCartInfo().get(0).getProductInfo().getPrice()));
        num.setText(String.format(Helper.getStr(R.string.goods_num),orderData.getCartInfo().get(0).getCartNum()));
        totalPrice.setText(String.format(Helper.getStr(R.string.price),orderData.getTotalPrice()));
        // Postage is written only when it is positive; with zero or less the view keeps whatever
        // text it already has.
        if(orderData.getPayPostage() > 0){
            postageMoney.setText(String.format(Helper.getStr(R.string.postage_price),orderData.getPayPostage()));
        }
        orderNo.setText(orderData.getOrderId());
        payType.setText(orderData.get__status().get_payType());
        orderTime.setText(orderData.getAddTime());

        // Unpaid orders show only a pay button, which posts code 1; the status is not consulted.
        if(!orderData.getPaid()){
            // leftOperate must be hidden explicitly, since an earlier call may have made it
            // visible.
            leftOperate.setVisibility(View.GONE);
            rightOperate.setVisibility(View.VISIBLE);
            rightOperate.setText(R.string.goto_pay);
            // A new anonymous listener replaces any earlier one on the button, so repeated calls
            // do not stack handlers.
            rightOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new OrderOperateEvent(1));
                }
            });
        }else{
            // Adding 1 shifts the status so that status 0 maps to case 1, 1 to case 2 and 2 to
            // case 3; any other status matches no case and leaves both buttons unchanged.
            switch (orderData.getStatus()+1){
                // Status 0: one button that posts code 2.
                case 1:
                    leftOperate.setVisibility(View.GONE);
                    rightOperate.setVisibility(View.VISIBLE);
                    rightOperate.setText(R.string.remind_express);
                    rightOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new OrderOperateEvent(2));
                        }
                    });
                    break;
                // Status 1: the left button posts code 4 and the right button posts code 3.
                case 2:
                    leftOperate.setVisibility(View.VISIBLE);
                    rightOperate.setVisibility(View.VISIBLE);
                    leftOperate.setText(R.string.scan_logistics);
                    rightOperate.setText(R.string.confirm_receive);
                    leftOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new OrderOperateEvent(4));
                        }
                    });
                    rightOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new OrderOperateEvent(3));
                        }
                    });
                    break;
                // Status 2: the left button posts code 6 and the right button posts code 4, which
                // is the code the left button posted in case 2, now on the other side.
                case 3:
                    leftOperate.setVisibility(View.VISIBLE);
                    rightOperate.setVisibility(View.VISIBLE);
                    leftOperate.setText(R.string.del_order);
                    rightOperate.setText(R.string.scan_logistics);
                    leftOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new OrderOperateEvent(6));
                        }
                    });
                    rightOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new OrderOperateEvent(4));
                        }
                    });
                    break;
            }
        }

    }
}
