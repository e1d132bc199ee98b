/*
 * Holds one trace step as two strings, a status text and a time. The time is kept unparsed, so any
 * formatting or ordering by time happens outside this class.
 */
package com.dortatec.hb.mode.bean;

/**
 * One step of a logistics trace.
 */
public class ExpressItemData {
    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ExpressItemData{" +
                "status='" + status + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
