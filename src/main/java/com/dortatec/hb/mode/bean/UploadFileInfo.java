/*
 * Holds the url of one uploaded file as a string, stored and returned unchanged; toString quotes
 * it, so null prints as url='null'.
 */
package com.dortatec.hb.mode.bean;

/**
 * An uploaded file.
 */
public class UploadFileInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{" +
                "url='" + url + '\'' +
                '}';
    }
}
