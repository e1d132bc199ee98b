/*
 * Describes the sender attached to an IM custom message: uid, nickname, avatar, level and actor
 * details. Every field is set through a bean setter and read back unchanged, with no checks.
 * toString prints every field, which suits logging.
 */
package com.dortatec.hb.mode.bean;

/**
 * Sender of an IM custom message.
 */
public class SendMsgUserInfo {
    private String uid;
    private String nick;
    private String avatar;
    /**
     * Defaults to 0 when never set; no range is enforced.
     */
    private int level;
    /**
     * The accessors are getIsActor and setIsActor, not isActor, so the field name appears whole in
     * the method names.
     */
    private boolean isActor;
    private String actorId;
    /**
     * Held as a string, unlike level, so it keeps any leading zeros or non-digit characters.
     */
    private String actorNum;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean getIsActor() {
        return isActor;
    }

    public void setIsActor(boolean isActor) {
        this.isActor = isActor;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorNum() {
        return actorNum;
    }

    public void setActorNum(String actorNum) {
        this.actorNum = actorNum;
    }

    @Override
    public String toString() {
        return "SendMsgUserInfo{" +
                "uid='" + uid + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", level=" + level +
                ", isActor=" + isActor +
                ", actorId='" + actorId + '\'' +
                ", actorNum='" + actorNum + '\'' +
                '}';
    }
}
