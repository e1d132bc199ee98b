/*
 * Describes one live room as listed to viewers: the anchor's ids, number and nickname, the linked
 * store, the room name, avatar and cover images, follow state, like and viewer counts, and an FLV
 * pull address for playback. The counts are ints and default to 0, while every id and url is a
 * string that stays null until set.
 */
package com.dortatec.hb.mode.bean;

/**
 * A live room. userId is the anchor's uid and the room id.
 */
public class LiveData {
    private String userId;
    /**
     * Held apart from userId; the class does not tie the two ids together.
     */
    private String actorId;
    private String actorNum;
    private String actorNickName;
    /**
     * Store linked to the room, as text; null until set.
     */
    private String storeId;
    private String liveHouseName;
    private String userAvatar;
    private String coverUrl;
    /**
     * The getter is getIsFollowed, not isFollowed, so the derived property name keeps the is
     * prefix and matches this field. This differs from ListData, whose boolean getter is
     * isLiveStatus.
     */
    private boolean isFollowed;
    /**
     * Likes and viewers are separate counters; this class only stores what it is given and never
     * updates either one itself.
     */
    private int likeNum;
    private int watchPeople;
    /**
     * Pull address for FLV playback, stored as given; the class does not check its scheme or
     * format.
     */
    private String flvPullUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getActorNickName() {
        return actorNickName;
    }

    public void setActorNickName(String actorNickName) {
        this.actorNickName = actorNickName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLiveHouseName() {
        return liveHouseName;
    }

    public void setLiveHouseName(String liveHouseName) {
        this.liveHouseName = liveHouseName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getWatchPeople() {
        return watchPeople;
    }

    public void setWatchPeople(int watchPeople) {
        this.watchPeople = watchPeople;
    }

    public String getFlvPullUrl() {
        return flvPullUrl;
    }

    public void setFlvPullUrl(String flvPullUrl) {
        this.flvPullUrl = flvPullUrl;
    }

    /**
     * Prints all twelve fields, including the pull url.
     */
    @Override
    public String toString() {
        return "LiveData{" +
                "userId='" + userId + '\'' +
                ", actorId='" + actorId + '\'' +
                ", actorNum='" + actorNum + '\'' +
                ", actorNickName='" + actorNickName + '\'' +
                ", storeId='" + storeId + '\'' +
                ", liveHouseName='" + liveHouseName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", isFollowed=" + isFollowed +
                ", likeNum=" + likeNum +
                ", watchPeople=" + watchPeople +
                ", flvPullUrl='" + flvPullUrl + '\'' +
                '}';
    }
}
