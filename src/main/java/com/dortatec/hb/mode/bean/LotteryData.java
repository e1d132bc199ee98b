/*
 * Holds one lottery record as plain mutable fields: business links, type, money totals, received
 * counts, recycle details, creation time and a list of LotteryUserInfo person entries.
 * LotteryMsgData.convert2LotteryMsgData reads only id, lotteryType, totalNum, totalMoney,
 * createTime and personList from it to build a message object. Those fields must therefore be
 * filled before conversion. Amounts are doubles and times are strings, and no setter checks a
 * value or relates it to another field.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class LotteryData {

    /**
     * bizActorId, bizId and bizScene are not read by LotteryMsgData.convert2LotteryMsgData, so
     * changes to them never reach the message object.
     */
    private String bizActorId;
    private String bizId;
    private int bizScene;
    /**
     * createTime is kept as text. LotteryMsgData passes it to Helper.parseTime to produce
     * lotteryTimestamps, so its format must be one that method accepts.
     */
    private String createTime;
    /**
     * delayTime has no unit fixed here and, like the biz fields, is not copied into
     * LotteryMsgData.
     */
    private int delayTime;

    private String id;
    private String lotteryAward;
    private int lotteryType;
    /**
     * recycledFlag, recycledMoney and recycledTime are independent. Setting the flag does not fill
     * the money or the time, and none of the three is copied into LotteryMsgData.
     */
    private int recycledFlag;
    private double recycledMoney;
    private String recycledTime;

    /**
     * During conversion totalMoney becomes the message's totalMoney and totalNum its num.
     * totalReceivedMoney and totalReceivedNum are stored separately, and nothing here keeps them
     * at or below the totals.
     */
    private double totalMoney;
    private int totalNum;
    private double totalReceivedMoney;
    private int totalReceivedNum;
    private String userId;
    /**
     * personList may be null or empty, and conversion treats both the same way by producing an
     * empty winner list. The setter stores the caller's reference, so later changes to that list
     * show through getPersonList.
     */
    private List<LotteryUserInfo> personList;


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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLotteryAward() {
        return lotteryAward;
    }

    public void setLotteryAward(String lotteryAward) {
        this.lotteryAward = lotteryAward;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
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

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<LotteryUserInfo> getPersonList() {
        return personList;
    }

    public void setPersonList(List<LotteryUserInfo> personList) {
        this.personList = personList;
    }

    /**
     * Prints every field in declaration order, with string fields quoted and numbers unquoted.
     * personList is appended through the list's own toString, which prints each LotteryUserInfo
     * entry in turn.
     */
    @Override
    public String toString() {
        return "LotteryData{" +
                "bizActorId='" + bizActorId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bizScene=" + bizScene +
                ", createTime='" + createTime + '\'' +
                ", delayTime=" + delayTime +
                ", id='" + id + '\'' +
                ", lotteryAward='" + lotteryAward + '\'' +
                ", lotteryType=" + lotteryType +
                ", recycledFlag=" + recycledFlag +
                ", recycledMoney=" + recycledMoney +
                ", recycledTime='" + recycledTime + '\'' +
                ", totalMoney=" + totalMoney +
                ", totalNum=" + totalNum +
                ", totalReceivedMoney=" + totalReceivedMoney +
                ", totalReceivedNum=" + totalReceivedNum +
                ", userId='" + userId + '\'' +
                ", personList=" + personList +
                '}';
    }
}
