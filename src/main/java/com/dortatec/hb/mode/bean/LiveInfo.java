/*
 * Carries a list of live rooms that callers fill through setRecords and read through getRecords;
 * toString prints the whole list.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveInfo {
    /**
     * Null until set.
     */
    private List<LiveData> records;

    public List<LiveData> getRecords() {
        return records;
    }

    public void setRecords(List<LiveData> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "LiveInfo{" +
                "records=" + records +
                '}';
    }
}
