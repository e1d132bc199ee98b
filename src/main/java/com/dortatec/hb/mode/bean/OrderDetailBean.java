/*
 * Adds to BaseBean one OrderData payload read through getData; toString prints only that payload.
 */
package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for one order.
 */
public class OrderDetailBean extends BaseBean {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "data=" + data +
                '}';
    }
}
