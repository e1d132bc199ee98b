/*
 * Holds the real-name verification state and three uploaded image strings; the codes for status
 * and type are plain ints with no enum and no checks.
 */
package com.dortatec.hb.mode.bean;

/**
 * Real-name verification. status -1 none or rejected, 0 reviewing, 1 verified;
 * type 1 personal, 2 enterprise.
 */
public class VerificationInfo {
    /**
     * An int field defaults to 0, so an object whose status was never set reads as reviewing, not
     * as none.
     */
    private int status;
    /**
     * Defaults to 0, which is neither the personal nor the enterprise code.
     */
    private int type;
    private String idCardFrontImg;
    private String idCardBackImg;
    /**
     * Stored as a string like the two id card images; nothing here enforces which of the three are
     * filled for a given type.
     */
    private String businessLicenseImg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardBackImg() {
        return idCardBackImg;
    }

    public void setIdCardBackImg(String idCardBackImg) {
        this.idCardBackImg = idCardBackImg;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    @Override
    public String toString() {
        return "VerificationInfo{" +
                "status=" + status +
                ", type=" + type +
                ", idCardFrontImg='" + idCardFrontImg + '\'' +
                ", idCardBackImg='" + idCardBackImg + '\'' +
                ", businessLicenseImg='" + businessLicenseImg + '\'' +
                '}';
    }
}
