/*
 * Mutable holder of the six values that describe a coupon to add. Each value has a plain getter
 * and setter with no checks, and toString lists all six, wrapping the string fields in single
 * quotes.
 */
package com.dortatec.hb.mode.bean;

public class AddCouponParam {
    private String couponName;
    private double couponPrice;
    /**
     * Kept as an int rather than a boolean; nothing here limits its range, so any int is stored as
     * given.
     */
    private int isLongTerm;

    private String storeId;
    //总数
    private int totalNum;
    /**
     * Stored as the raw string passed in; nothing here parses it or checks its format.
     */
    private String validToTime;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getIsLongTerm() {
        return isLongTerm;
    }

    public void setIsLongTerm(int isLongTerm) {
        this.isLongTerm = isLongTerm;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getValidToTime() {
        return validToTime;
    }

    public void setValidToTime(String validToTime) {
        this.validToTime = validToTime;
    }

    @Override
    public String toString() {
        return "AddCouponParam{" +
                "couponName='" + couponName + '\'' +
                ", couponPrice=" + couponPrice +
                ", isLongTerm=" + isLongTerm +
                ", storeId='" + storeId + '\'' +
                ", totalNum=" + totalNum +
                ", validToTime='" + validToTime + '\'' +
                '}';
    }
}
