/*
 * Holds one red-package receipt and, as a WinRecord, copies several values into the inherited win
 * fields. Five setters store their value and also pass it to the matching WinRecord setter: money,
 * avatar, uid, name and red-package id. createTime and id have no inherited counterpart.
 */
package com.dortatec.hb.mode.bean;

public class ReceiveRedPackageData extends WinRecord {
    private String createTime;
    private String id;
    private double receiveMoney;
    private String receiverAvatar;
    private String receiverUid;
    private String receiverUname;
    private String redpackId;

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

    public double getReceiveMoney() {
        return receiveMoney;
    }

    /**
     * Mirroring happens only inside these setters, so a value written straight to the field
     * without the setter leaves the inherited win value unset.
     */
    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
        setWinMoney(receiveMoney);
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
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

    public String getRedpackId() {
        return redpackId;
    }

    /**
     * redpackId, not id, becomes the win id; setId does not touch WinRecord.
     */
    public void setRedpackId(String redpackId) {
        this.redpackId = redpackId;
        setWinId(redpackId);
    }

    /**
     * Prints only this class's fields; the mirrored values held by WinRecord are not included.
     */
    @Override
    public String toString() {
        return "ReceiveRedPackageData{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", receiveMoney=" + receiveMoney +
                ", receiverAvatar='" + receiverAvatar + '\'' +
                ", receiverUid='" + receiverUid + '\'' +
                ", receiverUname='" + receiverUname + '\'' +
                ", redpackId='" + redpackId + '\'' +
                '}';
    }
}
