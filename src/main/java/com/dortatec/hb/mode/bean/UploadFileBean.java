/*
 * Adds one UploadFileInfo payload under data to BaseBean; data stays null until set.
 */
package com.dortatec.hb.mode.bean;

public class UploadFileBean extends BaseBean {

    private UploadFileInfo data;

    public UploadFileInfo getData() {
        return data;
    }

    public void setData(UploadFileInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadFileBean{" +
                "data=" + data +
                '}';
    }
}
