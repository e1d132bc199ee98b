/*
 * Bundles what creating an order needs once confirmation has produced an order key: how to pay,
 * how much balance to spend, where to ship and which coupon to apply.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for creating an order from a confirmed orderKey. payType is a
 * PayInfo.P_T_* code; useNowMoney is the balance used.
 */
public class CreateOrderParam {
    private String orderKey;
    private String payType;
    /**
     * Balance to spend, as a double; 0.0 when unset.
     */
    private double useNowMoney;
    /**
     * addressId and couponId are plain strings with no check here; each goes out exactly as the
     * caller set it, null if never set.
     */
    private String addressId;
    private String couponId;

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getUseNowMoney() {
        return useNowMoney;
    }

    public void setUseNowMoney(double useNowMoney) {
        this.useNowMoney = useNowMoney;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Prints every field, including the balance amount.
     */
    @Override
    public String toString() {
        return "CreateOrderParam{" +
                "orderKey='" + orderKey + '\'' +
                ", payType='" + payType + '\'' +
                ", useNowMoney=" + useNowMoney +
                ", addressId='" + addressId + '\'' +
                ", couponId='" + couponId + '\'' +
                '}';
    }
}
