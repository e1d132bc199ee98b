/*
 * Stores the keywords from the constructor; with no getter, toString is the only member that
 * exposes them.
 */
package com.dortatec.hb.mode.event;

/**
 * Search orders with these keywords.
 */
public class SearchOrderEvent {
    private String keywords;

    public SearchOrderEvent(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        return "SearchOrderEvent{" +
                "keywords='" + keywords + '\'' +
                '}';
    }
}
