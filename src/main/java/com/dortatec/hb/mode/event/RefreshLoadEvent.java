package com.dortatec.hb.mode.event;

/**
 * Asks the visible live list to refresh (true) or to load the next page (false).
 */
public class RefreshLoadEvent {
    private boolean refresh;

    public RefreshLoadEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    @Override
    public String toString() {
        return "RefreshLoadEvent{" +
                "refresh=" + refresh +
                '}';
    }
}
