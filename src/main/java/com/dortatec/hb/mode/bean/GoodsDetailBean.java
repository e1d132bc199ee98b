/*
 * Wraps a goods-detail response as a BaseBean whose data is a SearchGoodsData object, not a
 * GoodsInfo; toString prints only that object.
 */
package com.dortatec.hb.mode.bean;

/**
 * 商品的详细信息
 */
public class GoodsDetailBean extends BaseBean {

    private SearchGoodsData data;

    public SearchGoodsData getData() {
        return data;
    }

    public void setData(SearchGoodsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "data=" + data +
                '}';
    }
}
