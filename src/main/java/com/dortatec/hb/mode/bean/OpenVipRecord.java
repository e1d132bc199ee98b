/*
 * Records one VIP opening for another user: the user's nickname, the VIP level name and when it
 * was added, all as strings that the setters store as given.
 */
package com.dortatec.hb.mode.bean;

/**
 * A VIP opened for another user.
 */
public class OpenVipRecord {
    private String nickName;
    private String levelName;
    /**
     * Kept as text exactly as received; nothing here parses or validates it.
     */
    private String addTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @Override
    public String toString() {
        return "OpenVipRecord{" +
                "nickName='" + nickName + '\'' +
                ", levelName='" + levelName + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
