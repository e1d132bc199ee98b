/*
 * Wraps one WxMinProgressQrCodeData in data on top of BaseBean; toString prints only data and none
 * of the inherited fields.
 */
package com.dortatec.hb.mode.bean;

public class WxMinProgressQrCodeBean extends BaseBean {

    private WxMinProgressQrCodeData data;

    public WxMinProgressQrCodeData getData() {
        return data;
    }

    public void setData(WxMinProgressQrCodeData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WxMinProgressQrCodeBean{" +
                "data=" + data +
                '}';
    }
}
