/*
 * Wraps one received red-package record as the data field of a BaseBean subtype; toString shows
 * only data, not inherited fields.
 */
package com.dortatec.hb.mode.bean;

public class ReceiveRedPackageBean extends BaseBean {
    private ReceiveRedPackageData data;

    public ReceiveRedPackageData getData() {
        return data;
    }

    public void setData(ReceiveRedPackageData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReceiveRedPackageBean{" +
                "data=" + data +
                '}';
    }
}
