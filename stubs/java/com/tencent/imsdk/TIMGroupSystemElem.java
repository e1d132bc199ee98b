/* Stand-in for Tencent IM's TIMGroupSystemElem (com.tencent.imsdk): the served SDK runs only as
 * Android native code. A group system notice; the in-memory server here sends none, so only its
 * type and reader exist. */
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {

    private byte[] userData;

    public byte[] getUserData() {
        return userData;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }
}
