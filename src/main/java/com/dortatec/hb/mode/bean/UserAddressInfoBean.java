/*
 * Adds one UserAddressInfo payload under data to BaseBean; data stays null until set, and toString
 * prints only it.
 */
package com.dortatec.hb.mode.bean;

public class UserAddressInfoBean extends BaseBean {

    private UserAddressInfo data;

    public UserAddressInfo getData() {
        return data;
    }

    public void setData(UserAddressInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserAddressInfoBean{" +
                "data=" + data +
                '}';
    }
}
