/*
 * Builds a small Parcelable summary of an order for passing between Android components: order id,
 * buyer contact fields and one item's details. convert2OrderDataParam fills it from an OrderData,
 * taking item details from the first cart line only. writeToParcel and the Parcel constructor then
 * move it field by field in one fixed order.
 */
package com.dortatec.hb.mode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDataParam implements Parcelable {
    private String orderId;
    private String realName;
    private String userAddress;
    private String userPhone;

    private String goodsId;
    private String goodsImage;
    private String goodsName;
    private String goodsSuk;
    private double goodsPrice;
    private int goodsNum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSuk() {
        return goodsSuk;
    }

    public void setGoodsSuk(String goodsSuk) {
        this.goodsSuk = goodsSuk;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns null for null input. Otherwise cartInfo must be non-null with at least one element
     * whose product info is non-null, or get(0) or a chained call throws. Only index 0 is read, so
     * an order with three lines yields the first line's image, name, price and count.
     */
    public static OrderDataParam convert2OrderDataParam(OrderData orderData) {
        if (orderData == null) {
            return null;
        }
        OrderDataParam orderDataParam = new OrderDataParam();
        orderDataParam.setOrderId(orderData.getOrderId());
        orderDataParam.setRealName(orderData.getRealName());
        orderDataParam.setUserPhone(orderData.getUserPhone());
        orderDataParam.setUserAddress(orderData.getUserAddress());

        orderDataParam.setGoodsImage(orderData.getCartInfo().get(0).getProductInfo().getImage());
        orderDataParam.setGoodsName(orderData.getCartInfo().get(0).getProductInfo().getProductName());
        // A missing attribute object gives an empty suk string rather than null.
        orderDataParam.setGoodsSuk(orderData.getCartInfo().get(0).getProductInfo().getAttrInfo() == null ?
                "" : orderData.getCartInfo().get(0).getProductInfo().getAttrInfo().getSuk());
        // Price comes from the product info and count from the cart line, so price 9.5 with
        // cartNum 2 gives goodsPrice 9.5 and goodsNum 2, not a total.
        orderDataParam.setGoodsPrice(orderData.getCartInfo().get(0).getProductInfo().getPrice());
        orderDataParam.setGoodsNum(orderData.getCartInfo().get(0).getCartNum());

        return orderDataParam;
    }

    @Override
    public String toString() {
        return "OrderDataParam{" +
                "orderId='" + orderId + '\'' +
                ", realName='" + realName + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSuk='" + goodsSuk + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsNum=" + goodsNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings, then a double, then an int. The Parcel constructor must read the same
     * types in the same order, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.realName);
        dest.writeString(this.userAddress);
        dest.writeString(this.userPhone);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSuk);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.goodsNum);
    }

    public OrderDataParam() {
    }

    /**
     * writeString accepts null and readString returns it as null, so null fields survive the round
     * trip.
     */
    protected OrderDataParam(Parcel in) {
        this.orderId = in.readString();
        this.realName = in.readString();
        this.userAddress = in.readString();
        this.userPhone = in.readString();
        this.goodsId = in.readString();
        this.goodsImage = in.readString();
        this.goodsName = in.readString();
        this.goodsSuk = in.readString();
        this.goodsPrice = in.readDouble();
        this.goodsNum = in.readInt();
    }

    /**
     * Android unmarshals through a public static field named CREATOR, so its name and modifiers
     * must stay.
     */
    public static final Parcelable.Creator<OrderDataParam> CREATOR = new Parcelable.Creator<OrderDataParam>() {
        @Override
        public OrderDataParam createFromParcel(Parcel source) {
            return new OrderDataParam(source);
        }

        @Override
        public OrderDataParam[] newArray(int size) {
            return new OrderDataParam[size];
        }
    };
}
