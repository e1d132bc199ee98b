/*
 * Carries the search keywords as one string, set in the constructor and read with getKeywords;
 * nothing trims or checks it.
 */
package com.dortatec.hb.mode.event;

/**
 * Search with these keywords.
 */
public class SearchEvent {
    private String keywords;

    public SearchEvent(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    @Override
    public String toString() {
        return "SearchEvent{" +
                "keywords='" + keywords + '\'' +
                '}';
    }
}
