/*
 * Holds the logistics for one order: the courier's logo and name, the tracking number, and the
 * trace as a list of ExpressItemData steps.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Logistics of an order: company, tracking number and the trace.
 */
public class ExpressInfo {
    private String logo;
    private String expName;
    private String number;
    /**
     * Trace steps in the order the data gave them. The setter keeps the list reference as is and
     * does no sorting, and the field is null until set.
     */
    private List<ExpressItemData> list;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<ExpressItemData> getList() {
        return list;
    }

    public void setList(List<ExpressItemData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ExpressInfo{" +
                "logo='" + logo + '\'' +
                ", expName='" + expName + '\'' +
                ", number='" + number + '\'' +
                ", list=" + list +
                '}';
    }
}
