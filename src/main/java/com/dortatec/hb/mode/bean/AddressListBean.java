/*
 * Carries the top-level nodes of the region tree in data, alongside the fields inherited from
 * BaseBean.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for the province/city/district tree.
 */
public class AddressListBean extends BaseBean {
    private List<AddressInfo> data;

    public List<AddressInfo> getData() {
        return data;
    }

    public void setData(List<AddressInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data, not the inherited fields.
        return "AddressListBean{" +
                "data=" + data +
                '}';
    }
}
