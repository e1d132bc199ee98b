/*
 * Adds to BaseBean a single LiveData payload that callers read through getData; toString prints
 * only that payload, not the inherited fields.
 */
package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for one live room.
 */
public class LiveInfoBean extends BaseBean {
    private LiveData data;

    public LiveData getData() {
        return data;
    }

    public void setData(LiveData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LiveInfoBean{" +
                "data=" + data +
                '}';
    }
}
