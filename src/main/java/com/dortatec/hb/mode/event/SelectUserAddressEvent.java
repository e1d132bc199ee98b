/*
 * Wraps one UserAddressInfo, a different type from the AddressInfo carried by SelectAddressEvent.
 * The constructor sets it, setAddressInfo replaces it, and toString prints it.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.UserAddressInfo;

public class SelectUserAddressEvent {
    private UserAddressInfo addressInfo;

    public SelectUserAddressEvent(UserAddressInfo addressInfo) {
        // Stored by reference with no null check.
        this.addressInfo = addressInfo;
    }

    public UserAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(UserAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    @Override
    public String toString() {
        return "SelectUserAddressEvent{" +
                "addressInfo=" + addressInfo +
                '}';
    }
}
