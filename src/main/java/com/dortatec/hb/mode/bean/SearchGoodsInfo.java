/*
 * Carries one page of goods search results together with total, a separate count that is not
 * derived from the records list.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of goods search results.
 */
public class SearchGoodsInfo {
    private List<SearchGoodsData> records;
    /**
     * Independent of records.size(); it defaults to 0 when never set.
     */
    private int total;

    public List<SearchGoodsData> getRecords() {
        return records;
    }

    public void setRecords(List<SearchGoodsData> records) {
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
        return "SearchGoodsInfo{" +
                "records=" + records +
                ", total=" + total +
                '}';
    }
}
