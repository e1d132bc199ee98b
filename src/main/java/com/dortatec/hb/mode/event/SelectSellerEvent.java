/*
 * Wraps the chosen SellerInfo, set in the constructor and read with getSellerInfo; the seller
 * object is held by reference, not copied.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.SellerInfo;

/**
 * A seller was picked to filter orders by.
 */
public class SelectSellerEvent {
    private SellerInfo sellerInfo;

    public SelectSellerEvent(SellerInfo sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    @Override
    public String toString() {
        return "SelectSellerEvent{" +
                "sellerInfo=" + sellerInfo +
                '}';
    }
}
