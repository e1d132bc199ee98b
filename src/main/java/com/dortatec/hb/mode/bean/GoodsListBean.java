/*
 * Adds a list of goods as data to BaseBean's status and message.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for a shop's goods.
 */
public class GoodsListBean extends BaseBean {
    private List<GoodsInfo> data;

    public List<GoodsInfo> getData() {
        return data;
    }

    public void setData(List<GoodsInfo> data) {
        this.data = data;
    }

    /**
     * Prints only data, leaving out the inherited status and msg.
     */
    @Override
    public String toString() {
        return "GoodsListBean{" +
                "data=" + data +
                '}';
    }
}
