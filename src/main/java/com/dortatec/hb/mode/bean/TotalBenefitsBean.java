/*
 * Adds one TotalBenefitsData payload under data to BaseBean; data stays null until set, and
 * toString prints only it.
 */
package com.dortatec.hb.mode.bean;

public class TotalBenefitsBean extends BaseBean {

    private TotalBenefitsData data;

    public TotalBenefitsData getData() {
        return data;
    }

    public void setData(TotalBenefitsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TotalBenefitsBean{" +
                "data=" + data +
                '}';
    }
}
