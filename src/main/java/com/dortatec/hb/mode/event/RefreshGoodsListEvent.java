package com.dortatec.hb.mode.event;

/**
 * 刷新商品列表
 */
public class RefreshGoodsListEvent {
}
