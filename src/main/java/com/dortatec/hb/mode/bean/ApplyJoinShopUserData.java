/*
 * Plain holder for one request to join the shop. Each getter and setter only reads or writes its
 * field, and toString prints all six fields.
 */
package com.dortatec.hb.mode.bean;

/**
 * A request to join the shop. status -1 refused, 0 waiting, 1 accepted.
 */
public class ApplyJoinShopUserData {
    private String avatar;
    private String sellerName;
    private String phone;
    /**
     * A String, so nothing here parses it or compares it as a time.
     */
    private String requestTime;
    /**
     * Defaults to 0, the waiting value, so an object whose status was never set reads as waiting.
     */
    private int status;
    private String sellerUserId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(String sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    @Override
    public String toString() {
        return "ApplyJoinShopUserData{" +
                "avatar='" + avatar + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", phone='" + phone + '\'' +
                ", requestTime='" + requestTime + '\'' +
                ", status=" + status +
                ", sellerUserId='" + sellerUserId + '\'' +
                '}';
    }
}
