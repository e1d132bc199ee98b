/*
 * Holds one red packet's record as a plain mutable bean: the owning user's id, name and avatar,
 * counts and money amounts, creation and transfer times, recycle state, and a type code. It has no
 * logic beyond getters, setters and toString, so nothing checks that packetType holds one of the
 * T_ codes or that received amounts stay within totalMoney.
 * RedPackageMsgData.convert2RedPackageMsgData reads id, canReceiveNum, delayTime, totalMoney,
 * createTime and the three user fields from it.
 */
package com.dortatec.hb.mode.bean;

public class RedPackageData {

    /**
     * These three codes are the values packetType is meant to be compared against; the comment on
     * packetType lists only 1 and 2, while T_LOTTERY adds 3, so compare against the constants
     * rather than literals.
     */
    public static final int T_NORMAL = 1;  //普通红包
    public static final int T_IMPORT = 2;  //拼手气
    public static final int T_LOTTERY = 3; //抽奖

    private String bizActorId;
    private String bizId;
    private int bizScene;
    /**
     * On conversion this count becomes RedPackageMsgData.num.
     */
    private int canReceiveNum;
    /**
     * Stored as a long and copied unchanged into RedPackageMsgData.sendTimestamps, so its unit is
     * whatever the supplier used; toString still wraps it in quotes as if it were text.
     */
    private long createTime; //创建时间
    /**
     * Copied as-is into RedPackageMsgData.delayTime, keeping the same hour unit.
     */
    private int delayTime;  //转让时间(小时)
    private boolean expired; //是否会失效
    private String id;      //红包id
    private int packetType; //红包类型 {1普通2拼手气又叫运气}
    private boolean recycled; //是否可以收回
    /**
     * recycledFlag is an int kept apart from the boolean recycled; no setter here keeps the two in
     * step.
     */
    private int recycledFlag;
    private double recycledMoney;
    /**
     * recycledTime is a String while createTime is a long, so the two cannot be compared without
     * parsing recycledTime first.
     */
    private String recycledTime;
    /**
     * The money fields are doubles, so sums carry binary rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or equality checks.
     */
    private double totalMoney;
    private double totalReceivedMoney;
    private int totalReceivedNum;

    /**
     * userId, userName and userAvatar become sendUserId, sendNick and sendAvatar in
     * RedPackageMsgData.
     */
    private String userAvatar;
    private String userId;
    private String userName;

    public String getBizActorId() {
        return bizActorId;
    }

    public void setBizActorId(String bizActorId) {
        this.bizActorId = bizActorId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizScene() {
        return bizScene;
    }

    public void setBizScene(int bizScene) {
        this.bizScene = bizScene;
    }

    public int getCanReceiveNum() {
        return canReceiveNum;
    }

    public void setCanReceiveNum(int canReceiveNum) {
        this.canReceiveNum = canReceiveNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public int getRecycledFlag() {
        return recycledFlag;
    }

    public void setRecycledFlag(int recycledFlag) {
        this.recycledFlag = recycledFlag;
    }

    public double getRecycledMoney() {
        return recycledMoney;
    }

    public void setRecycledMoney(double recycledMoney) {
        this.recycledMoney = recycledMoney;
    }

    public String getRecycledTime() {
        return recycledTime;
    }

    public void setRecycledTime(String recycledTime) {
        this.recycledTime = recycledTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalReceivedMoney() {
        return totalReceivedMoney;
    }

    public void setTotalReceivedMoney(double totalReceivedMoney) {
        this.totalReceivedMoney = totalReceivedMoney;
    }

    public int getTotalReceivedNum() {
        return totalReceivedNum;
    }

    public void setTotalReceivedNum(int totalReceivedNum) {
        this.totalReceivedNum = totalReceivedNum;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Lists every field; a null String prints as the text null inside its quotes, e.g.
        // id='null'.
        return "RedPackageData{" +
                "bizActorId='" + bizActorId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bizScene=" + bizScene +
                ", canReceiveNum=" + canReceiveNum +
                ", createTime='" + createTime + '\'' +
                ", delayTime=" + delayTime +
                ", expired=" + expired +
                ", id='" + id + '\'' +
                ", packetType=" + packetType +
                ", recycled=" + recycled +
                ", recycledFlag=" + recycledFlag +
                ", recycledMoney=" + recycledMoney +
                ", recycledTime='" + recycledTime + '\'' +
                ", totalMoney=" + totalMoney +
                ", totalReceivedMoney=" + totalReceivedMoney +
                ", totalReceivedNum=" + totalReceivedNum +
                ", userAvatar='" + userAvatar + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
