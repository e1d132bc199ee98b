/*
 * Holds the postage and total price of a confirmed order as double values, which read 0.0 until
 * set.
 */
package com.dortatec.hb.mode.bean;

/**
 * Prices of a confirmed order.
 */
public class PriceInfo {
    /**
     * Stored as a double, so amounts such as 0.1 are binary approximations and sums can carry
     * rounding error; format before showing.
     */
    private double storePostage;
    private double totalPrice;

    public double getStorePostage() {
        return storePostage;
    }

    public void setStorePostage(double storePostage) {
        this.storePostage = storePostage;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        return "PriceInfo{" +
                "storePostage=" + storePostage +
                ", totalPrice=" + totalPrice +
                '}';
    }
}
