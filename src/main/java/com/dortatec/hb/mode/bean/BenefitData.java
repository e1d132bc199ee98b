/*
 * Describes one balance entry: a remark, the time it was added as text, the amount, and a nested
 * PmInfo whose value tells income from expense. The direction is carried in pm, separate from
 * number.
 */
package com.dortatec.hb.mode.bean;

/**
 * One bill entry of the balance.
 */
public class BenefitData {
    private String mark;
    private String addTime;
    /**
     * Amount as a double; an entry never given one stays 0.0.
     */
    private double number;
    /**
     * Stays null until set, so reading getPm().getValue() needs a null check first.
     */
    private PmInfo pm;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public PmInfo getPm() {
        return pm;
    }

    public void setPm(PmInfo pm) {
        this.pm = pm;
    }

    @Override
    public String toString() {
        return "BenefitData{" +
                "mark='" + mark + '\'' +
                ", addTime='" + addTime + '\'' +
                ", number=" + number +
                ", pm=" + pm +
                '}';
    }

    /**
     * Direction of a bill: value "1" is income, anything else expense.
     */
    public static class PmInfo {
        /**
         * Compared as text, so only the exact string "1" means income; "01" or " 1" would count as
         * expense.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "PmInfo{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }
}
