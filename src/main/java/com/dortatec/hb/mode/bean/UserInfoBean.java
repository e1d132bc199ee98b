/*
 * Adds to BaseBean one UserInfo payload with the profile, read through getData; toString prints
 * only that payload.
 */
package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for the user's profile.
 */
public class UserInfoBean extends BaseBean {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "data=" + data +
                '}';
    }
}
