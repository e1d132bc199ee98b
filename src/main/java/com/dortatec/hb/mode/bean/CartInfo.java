/*
 * Pairs a GoodsInfo with a quantity to form one order line.
 */
package com.dortatec.hb.mode.bean;

/**
 * One line of an order: the goods and how many.
 */
public class CartInfo {
    /**
     * Quantity as an int; unset it stays 0.
     */
    private int cartNum;
    /**
     * The product itself; null until set.
     */
    private GoodsInfo productInfo;

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public GoodsInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(GoodsInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public String toString() {
        return "CartInfo{" +
                "cartNum=" + cartNum +
                ", productInfo=" + productInfo +
                '}';
    }
}
