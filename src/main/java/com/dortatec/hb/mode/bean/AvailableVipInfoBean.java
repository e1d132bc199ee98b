/*
 * Extends BaseBean with a list of AvailableVipInfo in data; toString prints only that list, which
 * shows as null when it is unset.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class AvailableVipInfoBean extends BaseBean {
    private List<AvailableVipInfo> data;

    public List<AvailableVipInfo> getData() {
        return data;
    }

    public void setData(List<AvailableVipInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AvailableVipInfoBean{" +
                "data=" + data +
                '}';
    }
}
