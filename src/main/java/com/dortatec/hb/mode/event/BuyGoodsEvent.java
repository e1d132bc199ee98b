/*
 * Carries a single list index set in the constructor and exposed by getIndex; no setter exists, so
 * the index cannot change after the event is built.
 */
package com.dortatec.hb.mode.event;

/**
 * Buy the goods at list position index.
 */
public class BuyGoodsEvent {
    private int index;

    public BuyGoodsEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        return "BuyGoodsEvent{" +
                "index=" + index +
                '}';
    }
}
