/*
 * Carries an answer status and the id of the user who asked to join, both set in the constructor
 * with getters only.
 */
package com.dortatec.hb.mode.event;

/**
 * Answer to a join request: status 1 accepted, -1 refused.
 */
public class VerifyShopEvent {
    /**
     * Any int is stored; nothing limits it to 1 or -1.
     */
    private int status;
    private String userId;

    public VerifyShopEvent(int status, String userId) {
        this.status = status;
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "VerifyShopEvent{" +
                "status=" + status +
                ", userId='" + userId + '\'' +
                '}';
    }
}
