/*
 * Describes one system message by title, content and send time, all kept as strings with no
 * parsing or checks.
 */
package com.dortatec.hb.mode.bean;

/**
 * A system message.
 */
public class MsgData {
    private String title;
    private String content;
    /**
     * Kept as raw text; nothing here parses it as a date, so any ordering or formatting by time is
     * up to the caller.
     */
    private String sendTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "MsgData{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", sendTime='" + sendTime + '\'' +
                '}';
    }
}
