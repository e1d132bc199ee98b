/*
 * Collects what the confirm step needs to identify one purchase: which product, from which seller
 * and store, in what quantity and with which specification. All fields are set independently
 * through setters, and toString prints every one of them.
 */
package com.dortatec.hb.mode.bean;

/**
 * Request body for adding goods and confirming the order.
 * uniqueName is the chosen specification values joined with commas.
 */
public class ConfirmOrderParam {
    /**
     * Quantity to add; an int left unset goes out as 0.
     */
    private int cartNum;
    private String productId;
    private String sellerId;
    private String storeId;
    /**
     * With values red and XL chosen, this holds "red,XL"; the order of the values is the order in
     * which the caller joined them.
     */
    private String uniqueName;

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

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

    public String getUniqueName() {
        return uniqueName;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    @Override
    public String toString() {
        return "ConfirmOrderParam{" +
                "cartNum=" + cartNum +
                ", productId='" + productId + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", uniqueName='" + uniqueName + '\'' +
                '}';
    }
}
