package com.dortatec.hb.mode.event;

/**
 * 刷新优惠券列表
 */
public class RefreshCouponListEvent {
}
