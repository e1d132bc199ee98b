/*
 * Extends BaseBean with one OpenVipRecordInfo held as data. The setter stores it unchecked and
 * toString prints it.
 */
package com.dortatec.hb.mode.bean;

public class OpenVipRecordBean extends BaseBean {
    private OpenVipRecordInfo data;

    public OpenVipRecordInfo getData() {
        return data;
    }

    public void setData(OpenVipRecordInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OpenVipRecordBean{" +
                "data=" + data +
                '}';
    }
}
