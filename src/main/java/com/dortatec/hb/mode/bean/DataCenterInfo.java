/*
 * Holds summary figures: a fan count, a live time, an order count and three money totals. It also
 * holds two lists of DataItem, one for fans per day and one for orders per day. All values pass
 * through plain getters and setters without checks, and toString prints every field, including
 * both lists through their items' toString.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class DataCenterInfo {
    /**
     * Period codes 1 to 3 for today, the current week and the current month; FinanceInfo declares
     * the same three names with the same values.
     */
    public static final int T_TODAY = 1;
    public static final int T_CUR_WEEK = 2;
    public static final int T_CUR_MONTH = 3;

    private int fansNum;
    private int liveTime;
    /**
     * orderActualPrice, orderTotalPrice and useCouponPrice are independent doubles; nothing here
     * keeps one equal to another minus the third.
     */
    private double orderActualPrice;
    private int orderTotalNum;
    private double orderTotalPrice;
    private double useCouponPrice;
    /**
     * Both day lists are returned and replaced by reference, and they stay null until set.
     */
    private List<DataItem> fansDayStatList;
    private List<DataItem> orderDayStatList;

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    public double getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(double orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
    }

    public int getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(int orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public double getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(double orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public double getUseCouponPrice() {
        return useCouponPrice;
    }

    public void setUseCouponPrice(double useCouponPrice) {
        this.useCouponPrice = useCouponPrice;
    }

    public List<DataItem> getFansDayStatList() {
        return fansDayStatList;
    }

    public void setFansDayStatList(List<DataItem> fansDayStatList) {
        this.fansDayStatList = fansDayStatList;
    }

    public List<DataItem> getOrderDayStatList() {
        return orderDayStatList;
    }

    public void setOrderDayStatList(List<DataItem> orderDayStatList) {
        this.orderDayStatList = orderDayStatList;
    }

    @Override
    public String toString() {
        return "DataCenterInfo{" +
                "fansNum=" + fansNum +
                ", liveTime=" + liveTime +
                ", orderActualPrice=" + orderActualPrice +
                ", orderTotalNum=" + orderTotalNum +
                ", orderTotalPrice=" + orderTotalPrice +
                ", useCouponPrice=" + useCouponPrice +
                ", fansDayStatList=" + fansDayStatList +
                ", orderDayStatList=" + orderDayStatList +
                '}';
    }
}
