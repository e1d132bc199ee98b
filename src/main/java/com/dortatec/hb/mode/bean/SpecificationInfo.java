package com.dortatec.hb.mode.bean;

/**
 * The chosen specification of goods; suk is its text.
 */
public class SpecificationInfo {
    private String suk;

    public String getSuk() {
        return suk;
    }

    public void setSuk(String suk) {
        this.suk = suk;
    }

    @Override
    public String toString() {
        return "SpecificationInfo{" +
                "suk='" + suk + '\'' +
                '}';
    }
}
