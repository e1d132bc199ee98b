/*
 * Holds a key, an order id and a payParam string, plus the pay-channel codes as string constants.
 */
package com.dortatec.hb.mode.bean;

public class PayInfo {

    /**
     * Channel codes are strings, unlike the int codes in OrderData and OrderOperateEvent.
     */
    public static final String P_T_ALIPAY = "alipay";//支付宝
    public static final String P_T_WECHAT = "weixin";//微信支付
    public static final String P_T_BALANCE = "yue";//余额支付

    private String key;
    private String orderId;
    /**
     * payParam is kept as one opaque string; nothing here parses it.
     */
    private String payParam;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "key='" + key + '\'' +
                ", orderId='" + orderId + '\'' +
                ", payParam='" + payParam + '\'' +
                '}';
    }
}
