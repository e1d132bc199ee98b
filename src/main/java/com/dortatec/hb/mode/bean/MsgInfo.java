/*
 * Carries a page of system messages as a records list filled through setRecords; the list is
 * stored by reference, not copied.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of system messages.
 */
public class MsgInfo {
    private List<MsgData> records;

    public List<MsgData> getRecords() {
        return records;
    }

    public void setRecords(List<MsgData> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "MsgInfo{" +
                "records=" + records +
                '}';
    }
}
