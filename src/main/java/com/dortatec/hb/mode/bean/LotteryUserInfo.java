/*
 * Holds one winner entry and keeps the matching fields of its WinRecord base in step. Setting
 * lotteryId, lotteryMoney, receiverAvatar, receiverUid or receiverUname also passes the same value
 * to setWinId, setWinMoney, setWinUserAvatar, setWinUserId or setWinUserName respectively.
 * LotteryMsgData.convert2WinLotteryUserInfo reads the receiver fields and lotteryMoney from an
 * entry.
 */
package com.dortatec.hb.mode.bean;

/***
 * 中奖用户
 */
public class LotteryUserInfo extends WinRecord {
    /**
     * createTime, id, lotteryAward, receivedFlag and receivedTime have plain setters that pass
     * nothing to WinRecord.
     */
    private String createTime;
    private String id;
    private String lotteryAward;
    private String lotteryId;
    private double lotteryMoney;
    private int receivedFlag;
    private String receivedTime;
    private String receiverAvatar;
    private String receiverUid;
    private String receiverUname;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
        // Only this setter forwards the value to the base class. Writing the field any other way
        // leaves setWinId uncalled for that value.
        setWinId(lotteryId);
    }

    public double getLotteryMoney() {
        return lotteryMoney;
    }

    public void setLotteryMoney(double lotteryMoney) {
        this.lotteryMoney = lotteryMoney;
        // Money is forwarded the same way: setLotteryMoney(5.0) stores 5.0 here and passes 5.0 to
        // setWinMoney.
        setWinMoney(lotteryMoney);
    }

    public int getReceivedFlag() {
        return receivedFlag;
    }

    public void setReceivedFlag(int receivedFlag) {
        this.receivedFlag = receivedFlag;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
        // Each receiver setter stores its value and then forwards that same value to its
        // setWinUser counterpart, so the two copies agree after every call.
        setWinUserAvatar(receiverAvatar);
    }

    public String getReceiverUid() {
        return receiverUid;
    }

    public void setReceiverUid(String receiverUid) {
        this.receiverUid = receiverUid;
        setWinUserId(receiverUid);
    }

    public String getReceiverUname() {
        return receiverUname;
    }

    public void setReceiverUname(String receiverUname) {
        this.receiverUname = receiverUname;
        setWinUserName(receiverUname);
    }

    /**
     * Prints only this class's fields. No values held in the WinRecord base appear, because no
     * base method is called here.
     */
    @Override
    public String toString() {
        return "LotteryUserInfo{" +
                "createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", lotteryAward='" + lotteryAward + '\'' +
                ", lotteryId='" + lotteryId + '\'' +
                ", lotteryMoney=" + lotteryMoney +
                ", receivedFlag=" + receivedFlag +
                ", receivedTime='" + receivedTime + '\'' +
                ", receiverAvatar='" + receiverAvatar + '\'' +
                ", receiverUid='" + receiverUid + '\'' +
                ", receiverUname='" + receiverUname + '\'' +
                '}';
    }
}
