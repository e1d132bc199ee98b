/*
 * Pairs an icon resource with a label for one beauty or filter option. Values are fixed at
 * construction and only getters are offered.
 */
package com.dortatec.hb.mode.bean;

import android.support.annotation.DrawableRes;

/**
 * A beauty or filter option: icon drawable and label. Built locally.
 */
public class BeautyData {
    private int icon;
    private String text;

    public BeautyData(@DrawableRes int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "BeautyData{" +
                "icon=" + icon +
                ", text='" + text + '\'' +
                '}';
    }
}
