/*
 * Describes how one seller's shop holds a goods entry: which seller and store, whether it is on
 * the shelf, whether it is being introduced, and how many introduce requests are waiting.
 */
package com.dortatec.hb.mode.bean;

/**
 * Seller side of a goods entry: shelf state and introduce requests.
 */
public class GoodsSellerInfo {
    private String sellerId;
    private String storeId;
    private boolean isShow;
    private boolean isIntroducing;
    /**
     * Count of pending introduce requests; unset it is 0.
     */
    private int needIntroNum;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * The getters are named getIsShow and getIsIntroducing, not isShow, so the property names
     * derived from them are isShow and isIntroducing and match the fields.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean getIsIntroducing() {
        return isIntroducing;
    }

    public void setIsIntroducing(boolean isIntroducing) {
        this.isIntroducing = isIntroducing;
    }

    public int getNeedIntroNum() {
        return needIntroNum;
    }

    public void setNeedIntroNum(int needIntroNum) {
        this.needIntroNum = needIntroNum;
    }

    @Override
    public String toString() {
        return "GoodsSellerInfo{" +
                "sellerId='" + sellerId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", isShow=" + isShow +
                ", isIntroducing=" + isIntroducing +
                ", needIntroNum=" + needIntroNum +
                '}';
    }
}
