/*
 * Carries a page of OpenVipRecord entries in a records list; getRecords returns the same list
 * instance that setRecords stored, so changes through either are shared.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of opened VIP records.
 */
public class OpenVipRecordInfo {
    private List<OpenVipRecord> records;

    public List<OpenVipRecord> getRecords() {
        return records;
    }

    public void setRecords(List<OpenVipRecord> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "OpenVipRecordInfo{" +
                "records=" + records +
                '}';
    }
}
