/*
 * Carries one page of team members as UserInfo records plus a total count that is stored
 * separately and not checked against the list size.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of team members.
 */
public class SubMemberInfo {
    private List<UserInfo> records;
    /**
     * Defaults to 0 when never set.
     */
    private int total;

    public List<UserInfo> getRecords() {
        return records;
    }

    public void setRecords(List<UserInfo> records) {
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
        return "SubMemberInfo{" +
                "records=" + records +
                ", total=" + total +
                '}';
    }
}
