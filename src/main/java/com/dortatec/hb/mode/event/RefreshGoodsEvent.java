/*
 * Carries one category id, set in the constructor and read with getGoodsCategoryId; it holds no
 * goods data, only which category to reload.
 */
package com.dortatec.hb.mode.event;

/**
 * Reload goods of the category with this id.
 */
public class RefreshGoodsEvent {
    private String goodsCategoryId;

    public RefreshGoodsEvent(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    @Override
    public String toString() {
        return "RefreshGoodsEvent{" +
                "goodsCategoryId='" + goodsCategoryId + '\'' +
                '}';
    }
}
