/*
 * Set once through the constructor, with getters only, so a receiver gets the list index and shop
 * id together.
 */
package com.dortatec.hb.mode.event;

/**
 * Request to join the shop at list position index.
 */
public class ApplyJoinShopEvent {
    /**
     * A position in the sender's list, not an id; it can point elsewhere if the list changed
     * before the event is handled.
     */
    private int index;
    private String shopId;

    public ApplyJoinShopEvent(int index, String shopId) {
        this.index = index;
        this.shopId = shopId;
    }

    public int getIndex() {
        return index;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public String toString() {
        return "ApplyJoinShopEvent{" +
                "index=" + index +
                ", shopId='" + shopId + '\'' +
                '}';
    }
}
