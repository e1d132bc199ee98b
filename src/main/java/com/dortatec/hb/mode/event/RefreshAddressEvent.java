/*
 * Stores the new city from the constructor; with no getter, toString is the only member that
 * exposes it.
 */
package com.dortatec.hb.mode.event;

/**
 * The located city changed.
 */
public class RefreshAddressEvent {
    private String city;

    public RefreshAddressEvent(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "RefreshAddressEvent{" +
                "city='" + city + '\'' +
                '}';
    }
}
