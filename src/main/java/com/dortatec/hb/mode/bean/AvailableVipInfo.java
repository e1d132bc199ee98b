/*
 * Holds one VIP level offer: its product id and name, the level id in soureLink, and a count of
 * rights left.
 */
package com.dortatec.hb.mode.bean;

/**
 * A VIP level product with the rights stock. soureLink is the level id.
 */
public class AvailableVipInfo {
    private String id;
    private String productName;
    private String soureLink;
    /**
     * An int, so an entry that was never given a stock reads as 0.
     */
    private int stock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSoureLink() {
        return soureLink;
    }

    public void setSoureLink(String soureLink) {
        this.soureLink = soureLink;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return "AvailableVipInfo{" +
                "id='" + id + '\'' +
                ", productName='" + productName + '\'' +
                ", soureLink='" + soureLink + '\'' +
                ", stock=" + stock +
                '}';
    }
}
