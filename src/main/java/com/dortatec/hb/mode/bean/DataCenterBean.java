/*
 * Extends BaseBean with one DataCenterInfo payload in data; toString prints that payload and no
 * BaseBean fields.
 */
package com.dortatec.hb.mode.bean;

public class DataCenterBean extends BaseBean {
    private DataCenterInfo data;

    public DataCenterInfo getData() {
        return data;
    }

    public void setData(DataCenterInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DataCenterBean{" +
                "data=" + data +
                '}';
    }
}
