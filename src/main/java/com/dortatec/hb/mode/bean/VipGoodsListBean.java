/*
 * Wraps a list of SearchGoodsData in data on top of BaseBean; toString prints only that list,
 * without inherited BaseBean fields.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class VipGoodsListBean extends BaseBean {

    private List<SearchGoodsData> data;

    public List<SearchGoodsData> getData() {
        return data;
    }

    public void setData(List<SearchGoodsData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VipGoodsListBean{" +
                "data=" + data +
                '}';
    }
}
