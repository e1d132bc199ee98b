package com.dortatec.hb.mode.event;

/**
 * A web page asked to view this image.
 */
public class ScanImgEvent {
    private String imgUrl;

    public ScanImgEvent(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ScanImgEvent{" +
                "imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
