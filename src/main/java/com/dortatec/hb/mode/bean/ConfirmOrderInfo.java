/*
 * Bundles eight parts of an order: address, cart lines, price group, store, user, one usable
 * coupon, an order key and a deduction flag. Each part has a plain getter and setter with no
 * checks, so any of them may be null. toString joins all eight and quotes only orderKey.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class ConfirmOrderInfo {
    private UserAddressInfo addressInfo;
    /**
     * Held by reference; the getter returns the same list, so changes made through it show here
     * too.
     */
    private List<CartInfo> cartInfo;
    /**
     * Plain boolean that defaults to false; its getter takes the isX form, isDeduction.
     */
    private boolean deduction;
    private String orderKey;
    private PriceInfo priceGroup;
    private ShopData storeInfo;
    private UserInfo userInfo;
    /**
     * A single CouponInfo rather than a list; it stays null until a coupon is set.
     */
    private CouponInfo usableCoupon;

    public UserAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(UserAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<CartInfo> getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(List<CartInfo> cartInfo) {
        this.cartInfo = cartInfo;
    }

    public boolean isDeduction() {
        return deduction;
    }

    public void setDeduction(boolean deduction) {
        this.deduction = deduction;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public PriceInfo getPriceGroup() {
        return priceGroup;
    }

    public void setPriceGroup(PriceInfo priceGroup) {
        this.priceGroup = priceGroup;
    }

    public ShopData getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(ShopData storeInfo) {
        this.storeInfo = storeInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CouponInfo getUsableCoupon() {
        return usableCoupon;
    }

    public void setUsableCoupon(CouponInfo usableCoupon) {
        this.usableCoupon = usableCoupon;
    }

    @Override
    public String toString() {
        return "ConfirmOrderInfo{" +
                "addressInfo=" + addressInfo +
                ", cartInfo=" + cartInfo +
                ", deduction=" + deduction +
                ", orderKey='" + orderKey + '\'' +
                ", priceGroup=" + priceGroup +
                ", storeInfo=" + storeInfo +
                ", userInfo=" + userInfo +
                ", usableCoupon=" + usableCoupon +
                '}';
    }
}
