/*
 * Carries a GoodsCategoryInfo list as the data of a BaseBean response; the list is stored and
 * returned by reference and is null until set.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * 商品的类别及其子类别
 */
public class GoodsCategoryBean extends BaseBean {

    private List<GoodsCategoryInfo> data;

    public List<GoodsCategoryInfo> getData() {
        return data;
    }

    public void setData(List<GoodsCategoryInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsCategoryBean{" +
                "data=" + data +
                '}';
    }
}
