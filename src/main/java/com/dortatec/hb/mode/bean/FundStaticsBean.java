/*
 * Wraps one FundStaticsData object as the data field of a BaseBean response; toString prints that
 * object and nothing from BaseBean.
 */
package com.dortatec.hb.mode.bean;

/**
 * 资金热信息的bean
 */
public class FundStaticsBean extends BaseBean {

    private FundStaticsData data;

    public FundStaticsData getData() {
        return data;
    }

    public void setData(FundStaticsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FundStaticsBean{" +
                "data=" + data +
                '}';
    }
}
