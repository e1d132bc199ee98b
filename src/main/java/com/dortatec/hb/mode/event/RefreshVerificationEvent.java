/*
 * Holds one VerificationInfo reference, set in the constructor and replaceable through setInfo;
 * toString prints it through that object's own toString.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.VerificationInfo;

/**
 * 刷新核销事件
 */
public class RefreshVerificationEvent {
    /**
     * No null check anywhere, so the getter may return null.
     */
    private VerificationInfo info;

    public RefreshVerificationEvent(VerificationInfo info) {
        this.info = info;
    }

    public VerificationInfo getInfo() {
        return info;
    }

    public void setInfo(VerificationInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "RefreshVerificationEvent{" +
                "info=" + info +
                '}';
    }
}
