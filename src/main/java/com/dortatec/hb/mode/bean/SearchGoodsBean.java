/*
 * Adds one SearchGoodsInfo payload under data to whatever BaseBean holds; data stays null until
 * set.
 */
package com.dortatec.hb.mode.bean;

public class SearchGoodsBean extends BaseBean{
    private SearchGoodsInfo data;

    public SearchGoodsInfo getData() {
        return data;
    }

    public void setData(SearchGoodsInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SearchGoodsBean{" +
                "data=" + data +
                '}';
    }
}
