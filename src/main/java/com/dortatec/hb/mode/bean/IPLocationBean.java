/*
 * Carries the address found by an IP location lookup as one AddressInfo inside a BaseBean; data
 * stays null until set.
 */
package com.dortatec.hb.mode.bean;

/**
 * 通过 IP 定位后得到的数据
 */
public class IPLocationBean extends BaseBean {

    private AddressInfo data;

    public AddressInfo getData() {
        return data;
    }

    public void setData(AddressInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IPLocationBean{" +
                "data=" + data +
                '}';
    }
}
