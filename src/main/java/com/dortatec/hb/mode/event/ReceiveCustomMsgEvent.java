/*
 * Wraps a single CustomMsg reference as one object; the getter returns the same instance that the
 * constructor or setter received.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.CustomMsg;

public class ReceiveCustomMsgEvent {
    private CustomMsg customMsg;

    public ReceiveCustomMsgEvent(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    public void setCustomMsg(CustomMsg customMsg) {
        this.customMsg = customMsg;
    }

    @Override
    public String toString() {
        // The nested value is printed through CustomMsg's own toString, and a null message prints
        // as null.
        return "ReceiveCustomMsgEvent{" +
                "customMsg=" + customMsg +
                '}';
    }
}
