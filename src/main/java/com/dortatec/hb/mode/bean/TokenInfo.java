/*
 * Holds an access token, a refresh token and the expiry time of each as strings; nothing here
 * parses the times or checks whether a token has expired.
 */
package com.dortatec.hb.mode.bean;

/**
 * Login token. JSON keys are snake case; times are "yyyy-MM-dd HH:mm:ss".
 */
public class TokenInfo {
    private String token;
    /**
     * The accessors keep the underscores too, as in getRefresh_token and setRefresh_token.
     */
    private String refresh_token;
    /**
     * Kept as a string, so comparing it with the current time needs parsing with the stated
     * pattern first.
     */
    private String expires_time;
    private String refresh_expires_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpires_time() {
        return expires_time;
    }

    public void setExpires_time(String expires_time) {
        this.expires_time = expires_time;
    }

    public String getRefresh_expires_time() {
        return refresh_expires_time;
    }

    public void setRefresh_expires_time(String refresh_expires_time) {
        this.refresh_expires_time = refresh_expires_time;
    }

    @Override
    public String toString() {
        // The output includes both token strings in full.
        return "TokenInfo{" +
                "token='" + token + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", expires_time='" + expires_time + '\'' +
                ", refresh_expires_time='" + refresh_expires_time + '\'' +
                '}';
    }
}
