/*
 * Carries a page of withdrawal records in a records list; the setter stores the caller's list
 * itself, and toString prints every record in it.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class WithdrawRecordInfo {
    private List<WithdrawRecord> records;

    public List<WithdrawRecord> getRecords() {
        return records;
    }

    public void setRecords(List<WithdrawRecord> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "WithdrawRecordInfo{" +
                "records=" + records +
                '}';
    }
}
