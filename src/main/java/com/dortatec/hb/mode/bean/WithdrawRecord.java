/*
 * Holds one withdrawal record's fields and turns its int status and string payout type into
 * display text through Helper.getStr. The type and status constants are the values that
 * extractType and status are compared against. Everything else is plain getters and setters with
 * no checks.
 */
package com.dortatec.hb.mode.bean;

import android.text.TextUtils;

import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;

public class WithdrawRecord {

    /**
     * Compared with extractType by exact, case-sensitive equals in getTypeStr, so "WX" or "Alipay"
     * would fall through to the generic text.
     */
    public static final String T_WX_PAY = "wx";
    public static final String T_ALI_PAY = "alipay";
    public static final String T_BANKCARD = "bank";

    public static final int S_REFUSED = -1; // 未通过
    public static final int S_CHECKING = 0; // 待审核
    public static final int S_WITHDRAW = 1; // 已提现

    private String addTime;
    private String alipayCode;
    /**
     * balance and extractPrice are doubles stored as given; no rounding or sign check happens
     * here.
     */
    private double balance;
    private String bankAddress;
    private String bankCode;
    private double extractPrice;
    private String extractType; // alipay=支付宝,wx=微信,bank=转到银行卡
    /**
     * failMsg is shown only by getStatusStr for the refused status, and only when non-empty.
     */
    private String failMsg;
    private String failTime;
    private String id;
    private String mark;
    private String realName;
    private int status; // -1未通过 0待审核 1已提现
    private String uid;
    private String wechat;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAlipayCode() {
        return alipayCode;
    }

    public void setAlipayCode(String alipayCode) {
        this.alipayCode = alipayCode;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public double getExtractPrice() {
        return extractPrice;
    }

    public void setExtractPrice(double extractPrice) {
        this.extractPrice = extractPrice;
    }

    public String getExtractType() {
        return extractType;
    }

    public void setExtractType(String extractType) {
        this.extractType = extractType;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailTime() {
        return failTime;
    }

    public void setFailTime(String failTime) {
        this.failTime = failTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getStatusStr() {
        // Switches on the int constants; any status other than -1, 0 or 1 skips every case and
        // ends in the empty string below.
        switch (this.status) {
            case S_REFUSED:
                // For a refusal, the reason follows a full-width colon only when failMsg is
                // non-null and non-empty; with failMsg "card invalid" the result is the not_pass
                // text followed by "：card invalid", while a null failMsg gives the not_pass text
                // alone.
                return Helper.getStr(R.string.not_pass)
                        + (TextUtils.isEmpty(failMsg) ? "" : "：" + failMsg);
            case S_WITHDRAW:
                return Helper.getStr(R.string.has_withdraw);
            case S_CHECKING:
                return Helper.getStr(R.string.checking);
        }
        return "";
    }

    public String getTypeStr() {
        // Calls equals on the constant, not on extractType, so a null extractType raises no
        // exception and falls through to the generic withdraw text.
        if (T_BANKCARD.equals(extractType)) {
            return Helper.getStr(R.string.withdraw_to_bankcard);
        } else if (T_ALI_PAY.equals(extractType)) {
            return Helper.getStr(R.string.withdraw_to_alipay);
        } else if (T_WX_PAY.equals(extractType)) {
            return Helper.getStr(R.string.withdraw_to_wchat);
        }
        // Fallback for null or unrecognised types such as "card", giving the plain withdraw text.
        return Helper.getStr(R.string.withdraw);
    }

    @Override
    public String toString() {
        // Lists every instance field but not the constants; string fields are quoted except uid,
        // which prints bare.
        return "WithdrawRecord{" +
                "addTime='" + addTime + '\'' +
                ", alipayCode='" + alipayCode + '\'' +
                ", balance=" + balance +
                ", bankAddress='" + bankAddress + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", extractPrice=" + extractPrice +
                ", extractType='" + extractType + '\'' +
                ", failMsg='" + failMsg + '\'' +
                ", failTime='" + failTime + '\'' +
                ", id='" + id + '\'' +
                ", mark='" + mark + '\'' +
                ", realName='" + realName + '\'' +
                ", status=" + status +
                ", uid=" + uid +
                ", wechat='" + wechat + '\'' +
                '}';
    }
}
