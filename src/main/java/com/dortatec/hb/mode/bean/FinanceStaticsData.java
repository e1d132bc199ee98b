/*
 * Plain holder for order and coupon statistics: five count and amount pairs, each an int count and
 * a double amount, read and written through matching getters and setters with no checks or derived
 * values. Nothing ties the pairs together, so the total fields hold whatever was set, not sums of
 * the other fields.
 */
package com.dortatec.hb.mode.bean;

/**
 * Every field starts at Java's default of 0 or 0.0, so a value never set reads the same as a real
 * zero.
 */
public class FinanceStaticsData {
    // 确认收货订单数量
    private int confirmedOrderNum;
    // 确认收货订单总金额
    private double confirmedOrderPrice;
    // 所有订单数量
    private int orderTotalNum;
    // 所有订单总金额
    private double orderTotalPrice;
    // 未支付订单数量
    private int unConfirmedOrderNum;
    // 未支付订单总金额
    private double unConfirmedOrderPrice;
    // 未配送订单数量
    private int undeliveredOrderNum;
    // 未配送订单总金额
    private double undeliveredOrderPrice;
    // 使用优惠券数量
    private int useCouponNum;
    // 使用优惠券金额
    private double useCouponPrice;

    public int getConfirmedOrderNum() {
        return confirmedOrderNum;
    }

    /**
     * Setters store any int as given, negative values included; no range check is made.
     */
    public void setConfirmedOrderNum(int confirmedOrderNum) {
        this.confirmedOrderNum = confirmedOrderNum;
    }

    /**
     * Amounts are binary doubles, so sums built from them can drift; adding 0.1 and 0.2 gives
     * 0.30000000000000004, which also prints that way in toString.
     */
    public double getConfirmedOrderPrice() {
        return confirmedOrderPrice;
    }

    public void setConfirmedOrderPrice(double confirmedOrderPrice) {
        this.confirmedOrderPrice = confirmedOrderPrice;
    }

    /**
     * Returned as stored; it is not computed from the other count fields.
     */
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

    public int getUnConfirmedOrderNum() {
        return unConfirmedOrderNum;
    }

    public void setUnConfirmedOrderNum(int unConfirmedOrderNum) {
        this.unConfirmedOrderNum = unConfirmedOrderNum;
    }

    public double getUnConfirmedOrderPrice() {
        return unConfirmedOrderPrice;
    }

    public void setUnConfirmedOrderPrice(double unConfirmedOrderPrice) {
        this.unConfirmedOrderPrice = unConfirmedOrderPrice;
    }

    public int getUndeliveredOrderNum() {
        return undeliveredOrderNum;
    }

    public void setUndeliveredOrderNum(int undeliveredOrderNum) {
        this.undeliveredOrderNum = undeliveredOrderNum;
    }

    public double getUndeliveredOrderPrice() {
        return undeliveredOrderPrice;
    }

    public void setUndeliveredOrderPrice(double undeliveredOrderPrice) {
        this.undeliveredOrderPrice = undeliveredOrderPrice;
    }

    public int getUseCouponNum() {
        return useCouponNum;
    }

    public void setUseCouponNum(int useCouponNum) {
        this.useCouponNum = useCouponNum;
    }

    public double getUseCouponPrice() {
        return useCouponPrice;
    }

    public void setUseCouponPrice(double useCouponPrice) {
        this.useCouponPrice = useCouponPrice;
    }

    /**
     * Prints every field in declaration order as name=value, with doubles in Java's default
     * formatting, e.g. 12.5 or 100.0.
     */
    @Override
    public String toString() {
        return "FinanceStaticsData{" +
                "confirmedOrderNum=" + confirmedOrderNum +
                ", confirmedOrderPrice=" + confirmedOrderPrice +
                ", orderTotalNum=" + orderTotalNum +
                ", orderTotalPrice=" + orderTotalPrice +
                ", unConfirmedOrderNum=" + unConfirmedOrderNum +
                ", unConfirmedOrderPrice=" + unConfirmedOrderPrice +
                ", undeliveredOrderNum=" + undeliveredOrderNum +
                ", undeliveredOrderPrice=" + undeliveredOrderPrice +
                ", useCouponNum=" + useCouponNum +
                ", useCouponPrice=" + useCouponPrice +
                '}';
    }
}
