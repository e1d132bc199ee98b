/*
 * Plain holder for one win entry: string id, user id, name and avatar plus a double amount, each
 * with a getter and setter and no validation.
 */
package com.dortatec.hb.mode.bean;

/**
 * 中奖记录
 */
public class WinRecord {
    /**
     * The four string fields are declared together and default to null; winMoney defaults to 0.0.
     */
    private String winId, winUserId, winUserName, winUserAvatar;
    private double winMoney;


    public String getWinId() {
        return winId;
    }

    public void setWinId(String winId) {
        this.winId = winId;
    }

    public String getWinUserId() {
        return winUserId;
    }

    public void setWinUserId(String winUserId) {
        this.winUserId = winUserId;
    }

    public String getWinUserName() {
        return winUserName;
    }

    public void setWinUserName(String winUserName) {
        this.winUserName = winUserName;
    }

    public double getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(double winMoney) {
        this.winMoney = winMoney;
    }

    public String getWinUserAvatar() {
        return winUserAvatar;
    }

    public void setWinUserAvatar(String winUserAvatar) {
        this.winUserAvatar = winUserAvatar;
    }

    @Override
    public String toString() {
        // Prints the four string fields in single quotes and winMoney unquoted, in declaration
        // order; a null string prints as 'null'.
        return "WinRecord{" +
                "winId='" + winId + '\'' +
                ", winUserId='" + winUserId + '\'' +
                ", winUserName='" + winUserName + '\'' +
                ", winUserAvatar='" + winUserAvatar + '\'' +
                ", winMoney=" + winMoney +
                '}';
    }
}
