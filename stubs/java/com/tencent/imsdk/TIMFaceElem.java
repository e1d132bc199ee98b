/* Stand-in for Tencent IM's TIMFaceElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A face (emoji) element. */
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {

    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }
}
