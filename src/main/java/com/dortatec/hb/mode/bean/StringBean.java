package com.dortatec.hb.mode.bean;

/**
 * Response wrapper whose data is a plain string.
 */
public class StringBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StringBean{" +
                "data='" + data + '\'' +
                '}';
    }
}
