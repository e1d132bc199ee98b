package com.dortatec.hb.mode.bean;

/**
 * One day of a data center series. No field is read by the app.
 */
public class DataItem {

    @Override
    public String toString() {
        return "DataItem{}";
    }
}
