/*
 * Extends BaseBean with a single MsgInfo held as data, returned as stored and printed through
 * toString.
 */
package com.dortatec.hb.mode.bean;

public class MsgListBean extends BaseBean {
    private MsgInfo data;

    public MsgInfo getData() {
        return data;
    }

    public void setData(MsgInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MsgListBean{" +
                "data=" + data +
                '}';
    }
}
