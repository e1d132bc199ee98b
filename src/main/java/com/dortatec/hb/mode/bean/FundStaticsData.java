/*
 * Plain holder for account money figures and points: five double amounts and one int points value,
 * each with a getter and setter that pass the value through untouched. No balance rule links the
 * fields, so nowMoney is not derived here from the commission, frozen or withdrawn amounts.
 */
package com.dortatec.hb.mode.bean;

public class FundStaticsData {

    // 佣金
    private double brokerageMoney;
    // 已提现的佣金
    private double extractingMoney;
    // 冻结金额
    private double freezeMoney;
    // 积分
    private int integral;
    // 可提现的金额
    private double nowMoney;
    // 预计获得的佣金
    private double predictMoney;

    public double getBrokerageMoney() {
        return brokerageMoney;
    }

    public void setBrokerageMoney(double brokerageMoney) {
        this.brokerageMoney = brokerageMoney;
    }

    public double getExtractingMoney() {
        return extractingMoney;
    }

    public void setExtractingMoney(double extractingMoney) {
        this.extractingMoney = extractingMoney;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(double freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    /**
     * Points are an int while every other field is a double, so they count in whole units only.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(double nowMoney) {
        this.nowMoney = nowMoney;
    }

    public double getPredictMoney() {
        return predictMoney;
    }

    public void setPredictMoney(double predictMoney) {
        this.predictMoney = predictMoney;
    }

    /**
     * Prints the fields in declaration order, which here is also alphabetical.
     */
    @Override
    public String toString() {
        return "FundStaticsData{" +
                "brokerageMoney=" + brokerageMoney +
                ", extractingMoney=" + extractingMoney +
                ", freezeMoney=" + freezeMoney +
                ", integral=" + integral +
                ", nowMoney=" + nowMoney +
                ", predictMoney=" + predictMoney +
                '}';
    }
}
