/*
 * Holds a single LiveInfo object, not a list, as the data of a BaseBean response; toString prints
 * only it.
 */
package com.dortatec.hb.mode.bean;

public class LiveListBean extends BaseBean {

    private LiveInfo data;

    public LiveInfo getData() {
        return data;
    }

    public void setData(LiveInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LiveListBean{" +
                "data=" + data +
                '}';
    }
}
