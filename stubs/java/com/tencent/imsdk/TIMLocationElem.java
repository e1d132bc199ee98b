/* Stand-in for Tencent IM's TIMLocationElem (com.tencent.imsdk): the served SDK runs only as Android
 * native code. A location element. */
package com.tencent.imsdk;

public class TIMLocationElem extends TIMElem {

    private double latitude;
    private double longitude;
    private String desc;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Location;
    }
}
