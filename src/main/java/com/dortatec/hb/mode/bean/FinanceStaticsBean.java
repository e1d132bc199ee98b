/*
 * Wraps one FinanceStaticsData object as the data field of a BaseBean response; toString prints
 * that field only, leaving out anything BaseBean holds.
 */
package com.dortatec.hb.mode.bean;

/**
 * 财务统计的信息
 */
public class FinanceStaticsBean extends BaseBean {

    private FinanceStaticsData data;

    public FinanceStaticsData getData() {
        return data;
    }

    public void setData(FinanceStaticsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FinanceStaticsBean{" +
                "data=" + data +
                '}';
    }
}
