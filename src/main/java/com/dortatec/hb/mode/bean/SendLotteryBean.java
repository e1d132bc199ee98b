/*
 * Adds one LotteryData payload under data to BaseBean; data is null until set, and toString prints
 * only that field.
 */
package com.dortatec.hb.mode.bean;

public class SendLotteryBean extends BaseBean {
    private LotteryData data;

    public LotteryData getData() {
        return data;
    }

    public void setData(LotteryData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendLotteryBean{" +
                "data=" + data +
                '}';
    }
}
