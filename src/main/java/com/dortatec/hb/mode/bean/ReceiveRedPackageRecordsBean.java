/*
 * Wraps a ReceiveRedPackageInfo as the data field of a BaseBean subtype; toString shows only data,
 * not inherited fields.
 */
package com.dortatec.hb.mode.bean;

public class ReceiveRedPackageRecordsBean extends BaseBean {
    private ReceiveRedPackageInfo data;

    public ReceiveRedPackageInfo getData() {
        return data;
    }

    public void setData(ReceiveRedPackageInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReceiveRedPackageRecordsBean{" +
                "data=" + data +
                '}';
    }
}
