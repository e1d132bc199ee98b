/*
 * Wraps the picked CouponInfo, set in the constructor and returned by getCouponInfo; the object is
 * held by reference, so later changes to it show through.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.CouponInfo;

/**
 * A coupon was picked from the list.
 */
public class CouponClickEvent {
    private CouponInfo couponInfo;

    public CouponClickEvent(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    @Override
    public String toString() {
        return "CouponClickEvent{" +
                "couponInfo=" + couponInfo +
                '}';
    }
}
