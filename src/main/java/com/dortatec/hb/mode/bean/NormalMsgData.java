/*
 * Holds an int type code and the text of one IM text message; toString prints the type unquoted
 * and the content quoted.
 */
package com.dortatec.hb.mode.bean;

/**
 * IM payload of a text message.
 */
public class NormalMsgData {
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "NormalMsgData{" +
                "type=" + type +
                ", content='" + content + '\'' +
                '}';
    }
}
