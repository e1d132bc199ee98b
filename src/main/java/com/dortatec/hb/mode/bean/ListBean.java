/*
 * Wraps one ListInfo object as the data of a BaseBean response; toString prints only that object.
 */
package com.dortatec.hb.mode.bean;

/**
 * 列表式的数据
 */
public class ListBean extends BaseBean {

    private ListInfo data;

    public ListInfo getData() {
        return data;
    }

    public void setData(ListInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ListBean{" +
                "data=" + data +
                '}';
    }
}
