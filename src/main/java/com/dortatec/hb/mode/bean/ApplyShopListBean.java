/*
 * Extends BaseBean with one ShopListInfo payload in data; its toString prints that payload alone
 * and leaves out BaseBean state.
 */
package com.dortatec.hb.mode.bean;

public class ApplyShopListBean extends BaseBean {
    private ShopListInfo data;

    public ShopListInfo getData() {
        return data;
    }

    public void setData(ShopListInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApplyShopListBean{" +
                "data=" + data +
                '}';
    }
}
