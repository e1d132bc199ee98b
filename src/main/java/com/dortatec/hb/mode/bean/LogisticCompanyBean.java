/*
 * Extends BaseBean with a data list of LogisticCompanyInfo, which is stored and returned as the
 * same reference and printed by toString.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class LogisticCompanyBean extends BaseBean {
    private List<LogisticCompanyInfo> data;

    public List<LogisticCompanyInfo> getData() {
        return data;
    }

    public void setData(List<LogisticCompanyInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LogisticCompanyBean{" +
                "data=" + data +
                '}';
    }
}
