/*
 * Carries an AddressInfo together with an AreaInfo as one payload. Both references are taken as
 * given in the constructor, and each can be swapped through its own setter without touching the
 * other.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.AddressInfo;
import com.dortatec.hb.mode.bean.AreaInfo;

/**
 * 选择地址信息
 */
public class SelectAddressEvent {
    private AddressInfo addressInfo;
    private AreaInfo areaInfo;

    /**
     * Neither argument is checked, so one may be null while the other is set. Readers should test
     * each getter's result on its own.
     */
    public SelectAddressEvent(AddressInfo addressInfo,AreaInfo areaInfo) {
        this.addressInfo = addressInfo;
        this.areaInfo = areaInfo;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    @Override
    public String toString() {
        return "SelectAddressEvent{" +
                "addressInfo=" + addressInfo +
                ", areaInfo=" + areaInfo +
                '}';
    }
}
