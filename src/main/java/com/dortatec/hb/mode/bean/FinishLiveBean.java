/*
 * Carries the statistics for a finished live session as one FinishLiveData object inside a
 * BaseBean; toString shows only that object.
 */
package com.dortatec.hb.mode.bean;

/**
 * 完成直播后得到的数据量
 */
public class FinishLiveBean extends BaseBean {

    private FinishLiveData data;

    public FinishLiveData getData() {
        return data;
    }

    public void setData(FinishLiveData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FinishLiveBean{" +
                "data=" + data +
                '}';
    }
}
