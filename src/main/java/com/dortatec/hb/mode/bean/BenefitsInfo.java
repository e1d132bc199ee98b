/*
 * Wraps one page of balance entries as a BenefitData list, holding whatever list the setter
 * received.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * One page of bill entries.
 */
public class BenefitsInfo {
    private List<BenefitData> records;

    public List<BenefitData> getRecords() {
        return records;
    }

    public void setRecords(List<BenefitData> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "BenefitsInfo{" +
                "records=" + records +
                '}';
    }
}
