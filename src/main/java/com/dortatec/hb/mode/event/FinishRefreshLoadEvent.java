/*
 * Carries one boolean, stopRefresh, set in the constructor and replaceable through its setter;
 * toString renders the current value.
 */
package com.dortatec.hb.mode.event;

public class FinishRefreshLoadEvent {
    private boolean stopRefresh;//停止刷新

    public FinishRefreshLoadEvent(boolean stopRefresh) {
        this.stopRefresh = stopRefresh;
    }

    public boolean isStopRefresh() {
        return stopRefresh;
    }

    /**
     * Overwrites the value the constructor set, so whoever reads the event sees only the last
     * value written.
     */
    public void setStopRefresh(boolean stopRefresh) {
        this.stopRefresh = stopRefresh;
    }

    @Override
    public String toString() {
        return "FinishRefreshLoadEvent{" +
                "stopRefresh=" + stopRefresh +
                '}';
    }
}
