/*
 * Extends BaseBean with one ConfirmOrderInfo in data; toString prints that object alone, which in
 * turn lists all of its parts.
 */
package com.dortatec.hb.mode.bean;

public class ConfirmOrderBean extends BaseBean {
    private ConfirmOrderInfo data;

    public ConfirmOrderInfo getData() {
        return data;
    }

    public void setData(ConfirmOrderInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ConfirmOrderBean{" +
                "data=" + data +
                '}';
    }
}
