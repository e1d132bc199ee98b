/*
 * Adds a single double receiveMoney to SendMsgUserInfo; toString appends this class's part after
 * the inherited toString output, joined by a padded comma.
 */
package com.dortatec.hb.mode.bean;

public class WinLotteryUserInfo extends SendMsgUserInfo {
    private double receiveMoney;


    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    @Override
    public String toString() {
        return super.toString() +  "    ,    " + "WinLotteryUserInfo{" +
                "receiveMoney=" + receiveMoney +
                '}';
    }
}
