/*
 * Describes a red packet from the sending side: sender id, nick and avatar, packet count, amounts,
 * and send and receive timestamps. The static convert2RedPackageMsgData builds one from a
 * RedPackageData by copying the shared fields and stamping the receive time from the current
 * clock. type, actMoney and receiveMoney are not set by that conversion and stay 0 until a caller
 * sets them.
 */
package com.dortatec.hb.mode.bean;

import android.support.annotation.NonNull;

import java.util.Calendar;

public class RedPackageMsgData {

    private String id; //红包id
    private int type; //1普通 2拼手气
    private int num; //红包个数
    private int delayTime; //红包转让时间(小时)
    private double totalMoney;//红包总额
    /**
     * Nothing here derives actMoney from totalMoney; it holds only what a caller sets.
     */
    private double actMoney;  //实际金额(减去利息后的金额)
    private long sendTimestamps; //发送时间
    private double receiveMoney; //领取金额
    private long receiveTimestamps; //领取时间
    private String sendUserId; //红包发给自己时sender receiver相同
    private String sendNick;   //红包发给自己时sender receiver相同
    private String sendAvatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getActMoney() {
        return actMoney;
    }

    public void setActMoney(double actMoney) {
        this.actMoney = actMoney;
    }

    public long getSendTimestamps() {
        return sendTimestamps;
    }

    public void setSendTimestamps(long sendTimestamps) {
        this.sendTimestamps = sendTimestamps;
    }

    public double getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(double receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public long getReceiveTimestamps() {
        return receiveTimestamps;
    }

    public void setReceiveTimestamps(long receiveTimestamps) {
        this.receiveTimestamps = receiveTimestamps;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public static RedPackageMsgData convert2RedPackageMsgData(@NonNull RedPackageData data){
        RedPackageMsgData rpmd = new RedPackageMsgData();
        rpmd.setId(data.getId());
        rpmd.setNum(data.getCanReceiveNum());
        rpmd.setDelayTime(data.getDelayTime());
        rpmd.setTotalMoney(data.getTotalMoney());
        rpmd.setSendTimestamps(data.getCreateTime());
        // Milliseconds since the epoch taken at conversion time, not from any field of data, so
        // converting the same RedPackageData twice gives different receiveTimestamps.
        rpmd.setReceiveTimestamps(Calendar.getInstance().getTimeInMillis());
        rpmd.setSendUserId(data.getUserId());
        rpmd.setSendNick(data.getUserName());
        rpmd.setSendAvatar(data.getUserAvatar());
        return rpmd;
    }

    @Override
    public String toString() {
        // Prints receiveMoney before sendTimestamps, which is not the declaration order.
        return "RedPackageMsgData{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", num=" + num +
                ", delayTime=" + delayTime +
                ", totalMoney=" + totalMoney +
                ", actMoney=" + actMoney +
                ", receiveMoney=" + receiveMoney +
                ", sendTimestamps=" + sendTimestamps +
                ", receiveTimestamps=" + receiveTimestamps +
                ", sendUserId='" + sendUserId + '\'' +
                ", sendNick='" + sendNick + '\'' +
                ", sendAvatar='" + sendAvatar + '\'' +
                '}';
    }
}
