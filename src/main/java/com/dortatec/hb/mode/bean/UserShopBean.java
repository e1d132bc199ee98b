/*
 * Wraps a single UserShopInfo in data on top of BaseBean; toString shows only data, not inherited
 * fields.
 */
package com.dortatec.hb.mode.bean;

public class UserShopBean extends BaseBean {

    private UserShopInfo data;

    public UserShopInfo getData() {
        return data;
    }

    public void setData(UserShopInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserShopBean{" +
                "data=" + data +
                '}';
    }
}
