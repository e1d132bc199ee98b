/*
 * Wraps one WithdrawRecordInfo in data on top of BaseBean; toString prints only data, omitting
 * inherited fields.
 */
package com.dortatec.hb.mode.bean;

public class WithdrawRecordsBean extends BaseBean {

    private WithdrawRecordInfo data;

    public WithdrawRecordInfo getData() {
        return data;
    }

    public void setData(WithdrawRecordInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WithdrawRecordsBean{" +
                "data=" + data +
                '}';
    }
}
