package com.dortatec.hb.mode.event;

/**
 * Make the user address with this id the default.
 */
public class SetDefAddressEvent {
    private String addressId;

    public SetDefAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }

    @Override
    public String toString() {
        return "SetDefAddressEvent{" +
                "addressId='" + addressId + '\'' +
                '}';
    }
}
