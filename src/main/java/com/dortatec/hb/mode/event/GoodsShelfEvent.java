/*
 * Carries a shelf status and a goods id, both set in the constructor and read back through
 * getters; there are no setters.
 */
package com.dortatec.hb.mode.event;

/**
 * Put goods on (status 1) or off (status 0) the shelf.
 */
public class GoodsShelfEvent {
    /**
     * Any int is accepted; nothing checks that it is 0 or 1.
     */
    private int status;
    private String goodsId;

    public GoodsShelfEvent(int status, String goodsId) {
        this.status = status;
        this.goodsId = goodsId;
    }

    public int getStatus() {
        return status;
    }

    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public String toString() {
        return "GoodsShelfEvent{" +
                "status=" + status +
                ", goodsId='" + goodsId + '\'' +
                '}';
    }
}
