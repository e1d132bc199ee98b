/*
 * Adds a list of SellerInfo under data to BaseBean; the list is stored by reference, may be null,
 * and toString prints its elements in the list's own format.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class SellerListBean extends  BaseBean {
    private List<SellerInfo> data;

    public List<SellerInfo> getData() {
        return data;
    }

    public void setData(List<SellerInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SellerListBean{" +
                "data=" + data +
                '}';
    }
}
