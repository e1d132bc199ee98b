/* Stand-in for Tencent IM's TIMFileElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A file element; nothing is uploaded, the local path travels with the message. */
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {

    private String path;
    private String fileName;

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
