/*
 * Builds the IM payload that tells a live room which goods is on show. The static converter copies
 * the id, image, name and price from a GoodsInfo, and the plain setters can fill the same four
 * fields by hand.
 */
package com.dortatec.hb.mode.bean;

/**
 * IM payload telling the room which goods is being introduced.
 */
public class GoodsShelfMsgData {
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    /**
     * Price as a double copied straight from GoodsInfo; no rounding happens here.
     */
    private double goodsPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Returns null for null goods.
     */
    public static GoodsShelfMsgData convert2GoodsShelfMsgData(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return null;
        }
        // Copies four fields one to one: getId to goodsId, getImage to goodsImg, getProductName to
        // goodsName and getPrice to goodsPrice. Fields reassigned on the GoodsInfo afterwards do
        // not reach this object.
        GoodsShelfMsgData data = new GoodsShelfMsgData();
        data.setGoodsId(goodsInfo.getId());
        data.setGoodsImg(goodsInfo.getImage());
        data.setGoodsName(goodsInfo.getProductName());
        data.setGoodsPrice(goodsInfo.getPrice());
        return data;
    }

    @Override
    public String toString() {
        return "GoodsShelfMsgData{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsImg='" + goodsImg + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice=" + goodsPrice +
                '}';
    }
}
