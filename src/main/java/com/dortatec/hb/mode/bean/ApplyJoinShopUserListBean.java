/*
 * Adds one ApplyJoinShopUserInfo in data to BaseBean; toString prints only data and does not call
 * the inherited toString.
 */
package com.dortatec.hb.mode.bean;

public class ApplyJoinShopUserListBean extends BaseBean {
    private ApplyJoinShopUserInfo data;

    public ApplyJoinShopUserInfo getData() {
        return data;
    }

    public void setData(ApplyJoinShopUserInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApplyJoinShopUserListBean{" +
                "data=" + data +
                '}';
    }
}
