/*
 * Adds one ShopStaticsInfo payload under data to BaseBean; data stays null until set.
 */
package com.dortatec.hb.mode.bean;

public class ShopStaticsBean extends BaseBean {
    private ShopStaticsInfo data;

    public ShopStaticsInfo getData() {
        return data;
    }

    public void setData(ShopStaticsInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShopStaticsBean{" +
                "data=" + data +
                '}';
    }
}
