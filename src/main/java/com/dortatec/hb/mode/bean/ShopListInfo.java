/*
 * Carries a page of shops as a records list of ShopInfo, filled through setRecords and read
 * through getRecords; empty and null lists are both kept as given.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of shops.
 */
public class ShopListInfo {
    private List<ShopInfo> records;

    public List<ShopInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ShopInfo> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "ShopListInfo{" +
                "records=" + records +
                '}';
    }
}
