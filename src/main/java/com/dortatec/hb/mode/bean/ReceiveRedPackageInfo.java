/*
 * Carries a page of received red packet records in a records list; the setter keeps the caller's
 * list rather than copying it, and toString prints every entry.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of received red packet records.
 */
public class ReceiveRedPackageInfo {
    private List<ReceiveRedPackageData> records;

    public List<ReceiveRedPackageData> getRecords() {
        return records;
    }

    public void setRecords(List<ReceiveRedPackageData> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "ReceiveRedPackageInfo{" +
                "records=" + records +
                '}';
    }
}
