/*
 * Holds a single page of join requests as a list of ApplyJoinShopUserData entries, filled and read
 * through the plain getter and setter.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of requests to join the shop.
 */
public class ApplyJoinShopUserInfo {
    private List<ApplyJoinShopUserData> records;

    public List<ApplyJoinShopUserData> getRecords() {
        return records;
    }

    public void setRecords(List<ApplyJoinShopUserData> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "ApplyJoinShopUserInfo{" +
                "records=" + records +
                '}';
    }
}
