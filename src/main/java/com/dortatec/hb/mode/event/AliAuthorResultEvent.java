/*
 * Holds the outcome of an authorization step as a success flag, suc, plus an authorCode string.
 * The constructor sets both, either can later be replaced through its setter, and toString prints
 * both.
 */
package com.dortatec.hb.mode.event;

public class AliAuthorResultEvent {
    private boolean suc;
    private String authorCode;

    public AliAuthorResultEvent(boolean suc,String authorCode) {
        this.suc = suc;
        // Stored as given with no check, so authorCode may be null or empty even when suc is true;
        // readers must test it themselves.
        this.authorCode = authorCode;
    }

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    public void setAuthorCode(String authorCode) {
        this.authorCode = authorCode;
    }

    @Override
    public String toString() {
        return "AliAuthorResultEvent{" +
                "suc=" + suc +
                ", authorCode=" + authorCode +
                '}';
    }
}
