/*
 * Names one shop seller by name and user id, both plain strings; SelectSellerEvent carries an
 * instance of it when a seller is picked.
 */
package com.dortatec.hb.mode.bean;

/**
 * A seller of the shop.
 */
public class SellerInfo {
    private String sellerName;
    /**
     * Kept as a string, not a number, so ids compare with equals rather than ==.
     */
    private String sellerUserId;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(String sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    @Override
    public String toString() {
        return "SellerInfo{" +
                "sellerName='" + sellerName + '\'' +
                ", sellerUserId='" + sellerUserId + '\'' +
                '}';
    }
}
