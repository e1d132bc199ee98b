/*
 * Pairs a payType string with a success flag, suc. Both are fixed in the constructor and can each
 * be replaced through their own setter.
 */
package com.dortatec.hb.mode.event;

public class PayResultEvent {
    /**
     * Kept exactly as passed in; nothing limits which strings are accepted, and null is stored as
     * is.
     */
    private String payType;
    private boolean suc;

    public PayResultEvent(String payType, boolean suc) {
        this.payType = payType;
        this.suc = suc;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    @Override
    public String toString() {
        // String concatenation prints a null payType as the text null instead of throwing.
        return "PayResultEvent{" +
                "payType=" + payType +
                ", suc=" + suc +
                '}';
    }
}
