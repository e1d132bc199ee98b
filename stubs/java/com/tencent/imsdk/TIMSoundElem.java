/* Stand-in for Tencent IM's TIMSoundElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A voice element; nothing is uploaded, the local path travels with the message. */
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {

    private String path;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
