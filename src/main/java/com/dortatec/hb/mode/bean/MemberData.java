/*
 * Holds only the avatar of one viewer as a string; toString quotes it, so a null avatar prints as
 * avatar='null'.
 */
package com.dortatec.hb.mode.bean;

/**
 * A viewer in a live room.
 */
public class MemberData {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "MemberData{" +
                "avatar='" + avatar + '\'' +
                '}';
    }
}
