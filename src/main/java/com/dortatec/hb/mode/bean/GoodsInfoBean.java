/*
 * Wraps one GoodsInfo as the data of a BaseBean response; toString prints that product and nothing
 * from BaseBean.
 */
package com.dortatec.hb.mode.bean;

/**
 * 商品的信息
 */
public class GoodsInfoBean extends BaseBean {

    private GoodsInfo data;

    public GoodsInfo getData() {
        return data;
    }

    public void setData(GoodsInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsInfoBean{" +
                "data=" + data +
                '}';
    }
}
