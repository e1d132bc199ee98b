/*
 * Carries the id of the address to delete, set once in the constructor and read with getAddressId;
 * it holds no other address data.
 */
package com.dortatec.hb.mode.event;

/**
 * Delete the user address with this id.
 */
public class DelAddressEvent {
    private String addressId;

    public DelAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }

    @Override
    public String toString() {
        return "DelAddressEvent{" +
                "addressId='" + addressId + '\'' +
                '}';
    }
}
