package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for the followed anchors that are live now.
 */
public class FocusListBean extends BaseBean {
    private List<LiveData> data;

    public List<LiveData> getData() {
        return data;
    }

    public void setData(List<LiveData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FocusListBean{" +
                "data=" + data +
                '}';
    }
}
