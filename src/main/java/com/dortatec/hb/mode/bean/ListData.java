/*
 * Represents one user row in the follow lists: id, avatar, nickname, a number shown for the user,
 * the join time, the level as id and name, and whether the user is live now. Every field is a
 * string except liveStatus, so times and level ids stay as text and any parsing happens outside
 * this class.
 */
package com.dortatec.hb.mode.bean;

/**
 * A user in the follow lists.
 */
public class ListData {
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * Held as a string, not a number, so it is shown exactly as given.
     */
    private String actorNum;
    /**
     * Join time as unparsed text; sorting or formatting by date is left to the caller.
     */
    private String joinTime;
    /**
     * The level is kept as an id and a separate display name; neither is checked against the
     * other.
     */
    private String levelId;
    private String levelName;
    private boolean liveStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getActorNum() {
        return actorNum;
    }

    public void setActorNum(String actorNum) {
        this.actorNum = actorNum;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * This boolean getter uses the is prefix, so the derived property name is liveStatus; unset it
     * reads false.
     */
    public boolean isLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(boolean liveStatus) {
        this.liveStatus = liveStatus;
    }

    @Override
    public String toString() {
        return "ListData{" +
                "userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", actorNum='" + actorNum + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", levelId='" + levelId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", liveStatus=" + liveStatus +
                '}';
    }
}
