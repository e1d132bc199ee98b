/*
 * Like SearchOrderEvent, it stores the keywords from the constructor and offers no getter, so only
 * toString exposes them.
 */
package com.dortatec.hb.mode.event;

/**
 * Search shops with these keywords.
 */
public class SearchShopListEvent {
    private String keywords;

    public SearchShopListEvent(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public String toString() {
        return "SearchShopListEvent{" +
                "keywords='" + keywords + '\'' +
                '}';
    }
}
