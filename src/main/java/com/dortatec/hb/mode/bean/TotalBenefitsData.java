/*
 * Holds a single double amount, 0.0 until set; toString prints it in Java's default double format,
 * e.g. 12.5, or 1.0E7 for ten million.
 */
package com.dortatec.hb.mode.bean;

public class TotalBenefitsData {

    private double nowMoneyIncome;

    public double getNowMoneyIncome() {
        return nowMoneyIncome;
    }

    public void setNowMoneyIncome(double nowMoneyIncome) {
        this.nowMoneyIncome = nowMoneyIncome;
    }

    @Override
    public String toString() {
        return "TotalBenefitsData{" +
                "nowMoneyIncome=" + nowMoneyIncome +
                '}';
    }
}
