/*
 * Holds one attribute set: an id, a product id, a change time string and an ArrayList of
 * AttributeData entries, each reached through plain accessors. The class is not Parcelable itself,
 * though its items are, and toString prints the list through each item's own toString.
 */
package com.dortatec.hb.mode.bean;

import java.util.ArrayList;

public class AttributeInfo {
    private String changeTime;
    private String id;
    private String productId;
    /**
     * Handed over by reference, so get and set share the same list object with the caller.
     */
    private ArrayList<AttributeData> attr;

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ArrayList<AttributeData> getAttr() {
        return attr;
    }

    public void setAttr(ArrayList<AttributeData> attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        return "AttributeInfo{" +
                "changeTime='" + changeTime + '\'' +
                ", id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", attr=" + attr +
                '}';
    }
}
