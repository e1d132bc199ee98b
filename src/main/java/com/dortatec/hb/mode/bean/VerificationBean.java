/*
 * Wraps one VerificationInfo in data on top of BaseBean; toString prints only data, leaving out
 * inherited fields.
 */
package com.dortatec.hb.mode.bean;

public class VerificationBean extends BaseBean {

    private VerificationInfo data;

    public VerificationInfo getData() {
        return data;
    }

    public void setData(VerificationInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VerificationBean{" +
                "data=" + data +
                '}';
    }
}
