/*
 * Adds to BaseBean one TokenInfo payload holding the token strings; toString prints that payload,
 * tokens included.
 */
package com.dortatec.hb.mode.bean;

/**
 * Response wrapper for login, register and token refresh.
 */
public class TokenBean extends BaseBean {
    private TokenInfo data;

    public TokenInfo getData() {
        return data;
    }

    public void setData(TokenInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TokenBean{" +
                "data=" + data +
                '}';
    }
}
