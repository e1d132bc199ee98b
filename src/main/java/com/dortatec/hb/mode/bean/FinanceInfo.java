/*
 * Holds four figures, a count, a follow number, a price as a double and a watch number, with plain
 * accessors and a toString that lists them.
 */
package com.dortatec.hb.mode.bean;

public class FinanceInfo {
    /**
     * Period codes 1 to 3 with the same names and values as in DataCenterInfo; a change to one set
     * is not carried over to the other.
     */
    public static final int T_TODAY = 1;
    public static final int T_CUR_WEEK = 2;
    public static final int T_CUR_MONTH = 3;

    private int count;
    private int followNum;
    private double price;
    private int watchNum;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    @Override
    public String toString() {
        return "FinanceInfo{" +
                "count=" + count +
                ", followNum=" + followNum +
                ", price=" + price +
                ", watchNum=" + watchNum +
                '}';
    }
}
