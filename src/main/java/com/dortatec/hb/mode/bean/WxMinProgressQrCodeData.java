/*
 * Holds the absolutePath string of a mini program QR code image, set and returned unchanged;
 * toString quotes it, so null prints as absolutePath='null'.
 */
package com.dortatec.hb.mode.bean;

/**
 * A mini program QR code image.
 */
public class WxMinProgressQrCodeData {
    private String absolutePath;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    @Override
    public String toString() {
        return "WxMinProgressQrCodeData{" +
                "absolutePath='" + absolutePath + '\'' +
                '}';
    }
}
