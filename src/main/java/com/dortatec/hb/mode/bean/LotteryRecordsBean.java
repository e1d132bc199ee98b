/*
 * Extends BaseBean with a data list of LotteryUserInfo entries, kept as the caller's reference and
 * printed through toString.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class LotteryRecordsBean extends BaseBean {
    private List<LotteryUserInfo> data;

    public List<LotteryUserInfo> getData() {
        return data;
    }

    public void setData(List<LotteryUserInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LotteryRecordsBean{" +
                "data=" + data +
                '}';
    }
}
