/*
 * Extends BaseBean with one BenefitsInfo payload in data, and toString prints that payload without
 * any BaseBean fields.
 */
package com.dortatec.hb.mode.bean;

public class BenefitRecordsBean extends BaseBean {
    private BenefitsInfo data;

    public BenefitsInfo getData() {
        return data;
    }

    public void setData(BenefitsInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BenefitRecordsBean{" +
                "data=" + data +
                '}';
    }
}
