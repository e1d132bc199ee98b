/*
 * Holds four shop statistics: product count, follower count, total product price and view count.
 * Counts are ints and default to 0; nothing here keeps them non-negative.
 */
package com.dortatec.hb.mode.bean;

public class ShopStaticsInfo {

    private int count;  //店铺商品数量
    private int followNum; //粉丝
    /**
     * A double, so summed totals carry binary rounding error; round before showing as currency.
     */
    private double price; //商品总额
    private int watchNum; //店铺浏览量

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
        return "ShopStaticsInfo{" +
                "count=" + count +
                ", followNum=" + followNum +
                ", price=" + price +
                ", watchNum=" + watchNum +
                '}';
    }
}
