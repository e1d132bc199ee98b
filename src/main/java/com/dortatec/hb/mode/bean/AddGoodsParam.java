/*
 * Plain mutable holder for one goods request. Each getter and setter only reads or writes its
 * field, and toString lists all twelve fields, with the strings quoted.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for adding or editing goods. isShow is 1 on the shelf, 0 off.
 */
public class AddGoodsParam {
    private String id;
    private String image;
    private String cateId;
    private String couponId;
    /**
     * An int rather than a boolean. Its default of 0 means a new object is off the shelf until
     * setIsShow(1) is called.
     */
    private int isShow;
    private String storeId;
    /**
     * A double, so a value like 0.1 is held as a binary approximation. toString prints it by
     * Double's rules, for example 12.5, or 1.0E7 for ten million.
     */
    private double price;
    private String productInfo;
    private String productName;
    /**
     * sales, stock and couponNum are primitive ints, so if they are never set they read 0, not
     * null.
     */
    private int sales;
    private int stock;
    private int couponNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    @Override
    public String toString() {
        // Each string is printed inside single quotes, so an empty string shows as '' and a null
        // one as 'null'.
        return "AddGoodsParam{" +
                "id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", cateId='" + cateId + '\'' +
                ", couponId='" + couponId + '\'' +
                ", isShow=" + isShow +
                ", storeId='" + storeId + '\'' +
                ", price=" + price +
                ", productInfo='" + productInfo + '\'' +
                ", productName='" + productName + '\'' +
                ", sales=" + sales +
                ", stock=" + stock +
                ", couponNum=" + couponNum +
                '}';
    }
}
