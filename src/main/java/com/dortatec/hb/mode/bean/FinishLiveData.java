/*
 * Plain holder for the figures of one finished live session: two double amounts and four int
 * counts, each exposed through a getter and setter that store and return the value unchanged. No
 * method computes or checks anything, and unset fields read 0 or 0.0.
 */
package com.dortatec.hb.mode.bean;

public class FinishLiveData {

    // 直播中所获得的优惠券总金额
    private double couponAmountTotal;
    // 直播中所获得的粉丝
    private int newFollower;
    // 直播中所获得的订单数
    private int newOrderNum;
    // 直播时长
    private int liveTotalTime;
    // 直播中所获得的销售总金额
    private double saleAmountTotal;
    // 直播中的观看人数
    private int watchUserNum;

    public double getCouponAmountTotal() {
        return couponAmountTotal;
    }

    public void setCouponAmountTotal(double couponAmountTotal) {
        this.couponAmountTotal = couponAmountTotal;
    }

    /**
     * The value is stored and returned as given, with no unit conversion in this class.
     */
    public int getLiveTotalTime() {
        return liveTotalTime;
    }

    public void setLiveTotalTime(int liveTotalTime) {
        this.liveTotalTime = liveTotalTime;
    }

    public int getNewFollower() {
        return newFollower;
    }

    public void setNewFollower(int newFollower) {
        this.newFollower = newFollower;
    }

    public int getNewOrderNum() {
        return newOrderNum;
    }

    public void setNewOrderNum(int newOrderNum) {
        this.newOrderNum = newOrderNum;
    }

    public double getSaleAmountTotal() {
        return saleAmountTotal;
    }

    /**
     * Any double is accepted, including negative or NaN values.
     */
    public void setSaleAmountTotal(double saleAmountTotal) {
        this.saleAmountTotal = saleAmountTotal;
    }

    public int getWatchUserNum() {
        return watchUserNum;
    }

    public void setWatchUserNum(int watchUserNum) {
        this.watchUserNum = watchUserNum;
    }

    /**
     * Lists fields in alphabetical order, which differs from their declaration order, so
     * liveTotalTime appears second.
     */
    @Override
    public String toString() {
        return "FinishLiveData{" +
                "couponAmountTotal=" + couponAmountTotal +
                ", liveTotalTime=" + liveTotalTime +
                ", newFollower=" + newFollower +
                ", newOrderNum=" + newOrderNum +
                ", saleAmountTotal=" + saleAmountTotal +
                ", watchUserNum=" + watchUserNum +
                '}';
    }
}
