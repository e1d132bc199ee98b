package com.dortatec.hb.mode.event;

/**
 * Posted when the live list reaches the bottom (true) or the top (false).
 */
public class LoadMoreEvent {
    private boolean loadMore;

    public LoadMoreEvent(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    @Override
    public String toString() {
        return "LoadMoreEvent{" +
                "loadMore=" + loadMore +
                '}';
    }
}
