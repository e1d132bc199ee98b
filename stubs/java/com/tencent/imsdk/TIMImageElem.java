/* Stand-in for Tencent IM's TIMImageElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. An image element; nothing is uploaded, the local path travels with the message. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {

    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
