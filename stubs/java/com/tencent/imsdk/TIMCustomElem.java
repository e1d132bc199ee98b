/* Stand-in for Tencent IM's TIMCustomElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. An element of app-defined bytes. */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
