package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for the red packets that can be received.
 */
public class RedPackageListBean extends BaseBean {
    private List<RedPackageData> data;

    public List<RedPackageData> getData() {
        return data;
    }

    public void setData(List<RedPackageData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RedPackageListBean{" +
                "data=" + data +
                '}';
    }
}
