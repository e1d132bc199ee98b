/*
 * Holds the inputs for sending a red packet, with names matching the RedPackageData fields they
 * describe. Only bizScene has a preset (1); every other field starts at its Java default of null
 * or 0. No setter checks its input, so range rules live with the callers.
 */
package com.dortatec.hb.mode.bean;

public class SendRedPackageParam {

    private String bizActorId;
    private String bizId;
    private int bizScene = 1;
    /**
     * The comment asks for a value above zero, but the setter accepts any int, including 0 and
     * negatives.
     */
    private int canReceiveNum; //可领取数量(发给团队即为团队人数(不含自己)；其他可输入，大于零即可)
    /**
     * Left at 0 hours if never set.
     */
    private int delayTime;     //超时转让时间(小时)
    /**
     * A plain int; nothing restricts it to RedPackageData's T_NORMAL, T_IMPORT or T_LOTTERY codes.
     */
    private int packetType;    //红包类型
    private double totalMoney; //红包总金额
    /**
     * May stay null; toString then prints systemNotifyContent='null'.
     */
    private String systemNotifyContent; //红包提示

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

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getSystemNotifyContent() {
        return systemNotifyContent;
    }

    public void setSystemNotifyContent(String systemNotifyContent) {
        this.systemNotifyContent = systemNotifyContent;
    }

    @Override
    public String toString() {
        // Prints systemNotifyContent before totalMoney, which is not the declaration order.
        return "SendRedPackageParam{" +
                "bizActorId='" + bizActorId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bizScene=" + bizScene +
                ", canReceiveNum=" + canReceiveNum +
                ", delayTime=" + delayTime +
                ", packetType=" + packetType +
                ", systemNotifyContent='" + systemNotifyContent + '\'' +
                ", totalMoney=" + totalMoney +
                '}';
    }
}
