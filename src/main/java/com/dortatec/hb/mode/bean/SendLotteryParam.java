/*
 * Collects the values for sending a lottery packet. bizScene, lotteryAward and lotteryType start
 * with preset values, so a caller normally sets only bizActorId, bizId, totalMoney and totalNum.
 * No setter validates input, so zero or negative totals and counts pass through unchanged.
 */
package com.dortatec.hb.mode.bean;

public class SendLotteryParam {

    private String bizActorId;
    private String bizId;
    /**
     * Defaults to 1, the same preset as SendRedPackageParam.bizScene.
     */
    private int bizScene = 1;
    /**
     * Defaults to the currency-unit text 元 unless a caller overrides it.
     */
    private String lotteryAward = "元";
    /**
     * Defaults to 1; any int is accepted by the setter.
     */
    private int lotteryType = 1;
    private double totalMoney; //红包总金额
    /**
     * Left at 0 if never set.
     */
    private int totalNum; //拼手气红包份数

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

    @Override
    public String toString() {
        return "SendLotteryParam{" +
                "bizActorId='" + bizActorId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", bizScene=" + bizScene +
                ", lotteryAward='" + lotteryAward + '\'' +
                ", lotteryType=" + lotteryType +
                ", totalMoney=" + totalMoney +
                ", totalNum=" + totalNum +
                '}';
    }
}
