/*
 * Builds a compact lottery message from a LotteryData record and holds it as plain fields.
 * convert2LotteryMsgData copies id, type, total count and total money, and turns the createTime
 * string into a long timestamp with Helper.parseTime. It also maps each person entry through
 * convert2WinLotteryUserInfo into a fresh list. Both converters return null for null input, and a
 * converted message always starts with a non-null winner list.
 */
package com.dortatec.hb.mode.bean;

import com.dortatec.hb.common.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class LotteryMsgData {
    private String id;
    /**
     * type, num and totalMoney take the values of lotteryType, totalNum and totalMoney from the
     * LotteryData they were converted from.
     */
    private int type;
    private int num;
    private double totalMoney;
    private double actMoney;
    /**
     * Holds the value produced by Helper.parseTime, not the original createTime text.
     */
    private long lotteryTimestamps;

    private List<WinLotteryUserInfo> winLotteryUserInfoList;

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

    public long getLotteryTimestamps() {
        return lotteryTimestamps;
    }

    public void setLotteryTimestamps(long lotteryTimestamps) {
        this.lotteryTimestamps = lotteryTimestamps;
    }

    public List<WinLotteryUserInfo> getWinLotteryUserInfoList() {
        return winLotteryUserInfoList;
    }

    public void setWinLotteryUserInfoList(List<WinLotteryUserInfo> winLotteryUserInfoList) {
        this.winLotteryUserInfoList = winLotteryUserInfoList;
    }

    /***
     * 从抽奖数据转换为抽奖消息数据对象
     */
    public static LotteryMsgData convert2LotteryMsgData(LotteryData lotteryData) {
        // Null input gives a null result rather than an empty message, so callers must check the
        // result.
        if (lotteryData == null) {
            return null;
        }

        LotteryMsgData lotteryMsgData = new LotteryMsgData();
        lotteryMsgData.setId(lotteryData.getId());
        lotteryMsgData.setType(lotteryData.getLotteryType());
        lotteryMsgData.setNum(lotteryData.getTotalNum());
        lotteryMsgData.setTotalMoney(lotteryData.getTotalMoney());
        // How a null or unparsable createTime is handled is decided by Helper.parseTime, not here.
        lotteryMsgData.setLotteryTimestamps(Helper.parseTime(lotteryData.getCreateTime()));

        // A new list is built so the message never shares the record's list. A null personList and
        // an empty one both leave this list empty.
        List<WinLotteryUserInfo> winLotteryUserInfoList = new ArrayList<>();
        if (lotteryData.getPersonList() != null && !lotteryData.getPersonList().isEmpty()) {
            for (LotteryUserInfo lotteryUserInfo : lotteryData.getPersonList()) {
                // A null entry in personList becomes a null element here, so the size and order of
                // this list match personList.
                winLotteryUserInfoList.add(convert2WinLotteryUserInfo(lotteryUserInfo));
            }
        }
        lotteryMsgData.setWinLotteryUserInfoList(winLotteryUserInfoList);

        return lotteryMsgData;
    }

    /***
     * 把抽奖中奖用户转换为中奖用户对象
     */
    public static WinLotteryUserInfo convert2WinLotteryUserInfo(LotteryUserInfo lotteryUserInfo) {
        // A null entry maps to null instead of throwing.
        if (lotteryUserInfo == null) {
            return null;
        }

        WinLotteryUserInfo winLotteryUserInfo = new WinLotteryUserInfo();
        // Maps receiverUid to uid, receiverUname to nick, receiverAvatar to avatar and
        // lotteryMoney to receiveMoney. For example, an entry with receiverUid u1 and lotteryMoney
        // 5.0 yields uid u1 and receiveMoney 5.0.
        winLotteryUserInfo.setUid(lotteryUserInfo.getReceiverUid());
        winLotteryUserInfo.setNick(lotteryUserInfo.getReceiverUname());
        winLotteryUserInfo.setAvatar(lotteryUserInfo.getReceiverAvatar());
        winLotteryUserInfo.setReceiveMoney(lotteryUserInfo.getLotteryMoney());

        return winLotteryUserInfo;
    }


    @Override
    public String toString() {
        return "LotteryMsgData{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", num=" + num +
                ", totalMoney=" + totalMoney +
                ", actMoney=" + actMoney +
                ", lotteryTimestamps=" + lotteryTimestamps +
                ", winLotteryUserInfoList=" + winLotteryUserInfoList +
                '}';
    }
}
