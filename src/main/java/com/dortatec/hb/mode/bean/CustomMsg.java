/*
 * Models one custom IM message as an envelope: an int type, the target, the sender, a timestamp, a
 * business id and the payload kept as JSON text. A receiver reads type, parses data into the
 * matching class and can hold the result in obj. A sender fills data before serialising. Because
 * obj is left out of the output, only data carries the payload across the wire.
 */
package com.dortatec.hb.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * IM custom message, sent and received as JSON. type selects the payload in data.
 */
public class CustomMsg {
    /**
     * Chooses how data is parsed; an unset int stays 0.
     */
    private int type;
    private String targetId;
    private SendMsgUserInfo sendUserInfo;
    /**
     * JSON text of the payload, parsed by type.
     */
    private String data;
    private long timestamps;
    private String businessId;
    /**
     * The parsed data payload; kept locally and not sent.
     */
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public SendMsgUserInfo getSendUserInfo() {
        return sendUserInfo;
    }

    public void setSendUserInfo(SendMsgUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamps() {
        return timestamps;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * With serialize = false, fastjson skips this getter, so serialised output holds only the text
     * form in data.
     */
    @JSONField(serialize = false)
    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Prints obj as well as data, so a parsed message shows its payload twice.
     */
    @Override
    public String toString() {
        return "CustomMsg{" +
                "type=" + type +
                ", targetId='" + targetId + '\'' +
                ", sendUserInfo=" + sendUserInfo +
                ", data='" + data + '\'' +
                ", timestamps=" + timestamps +
                ", businessId='" + businessId + '\'' +
                ", obj=" + obj +
                '}';
    }
}
