/*
 * Holds order counters per state plus a summed price, each with a plain getter and setter. Nothing
 * is derived, so nothing here keeps orderCount equal to the sum of the other counts.
 */
package com.dortatec.hb.mode.bean;

public class OrderNumInfo {

    /**
     * Counts are stored as received; the class does not check that they are non-negative.
     */
    private int completeCount;
    private int evaluatedCount;
    private int orderCount;
    private int receivedCount;
    private int refundCount;
    /**
     * sumPrice is the only double; as a binary floating value it may not hold a two-decimal amount
     * exactly, so round it when formatting.
     */
    private double sumPrice;
    private int unpaidCount;
    private int unshippedCount;

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getEvaluatedCount() {
        return evaluatedCount;
    }

    public void setEvaluatedCount(int evaluatedCount) {
        this.evaluatedCount = evaluatedCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getUnshippedCount() {
        return unshippedCount;
    }

    public void setUnshippedCount(int unshippedCount) {
        this.unshippedCount = unshippedCount;
    }

    /**
     * Prints all eight fields in declaration order with no quoting, since every field is numeric.
     */
    @Override
    public String toString() {
        return "OrderNumInfo{" +
                "completeCount=" + completeCount +
                ", evaluatedCount=" + evaluatedCount +
                ", orderCount=" + orderCount +
                ", receivedCount=" + receivedCount +
                ", refundCount=" + refundCount +
                ", sumPrice=" + sumPrice +
                ", unpaidCount=" + unpaidCount +
                ", unshippedCount=" + unshippedCount +
                '}';
    }
}
