/*
 * Wraps a list of AvailableVipInfo in data on top of BaseBean; toString prints only that list,
 * without the inherited BaseBean fields.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class VipRightsListBean extends BaseBean {

    private List<AvailableVipInfo> data;

    public List<AvailableVipInfo> getData() {
        return data;
    }

    public void setData(List<AvailableVipInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VipRightsListBean{" +
                "data=" + data +
                '}';
    }
}
