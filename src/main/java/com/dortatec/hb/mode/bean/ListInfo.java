/*
 * Pairs one page of ListData rows with an int total held apart from the list.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of the follow lists.
 */
public class ListInfo {
    private List<ListData> records;
    /**
     * Nothing here keeps total equal to records.size(); unset it stays 0.
     */
    private int total;

    public List<ListData> getRecords() {
        return records;
    }

    public void setRecords(List<ListData> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "ListInfo{" +
                "records=" + records +
                ", total=" + total +
                '}';
    }
}
