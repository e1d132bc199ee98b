/*
 * Adds a coupon list as data to the status and message inherited from BaseBean.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for a list of coupons.
 */
public class CouponListBean extends BaseBean {
    private List<CouponInfo> data;

    public List<CouponInfo> getData() {
        return data;
    }

    public void setData(List<CouponInfo> data) {
        this.data = data;
    }

    /**
     * Prints only data; status and msg from BaseBean are left out.
     */
    @Override
    public String toString() {
        return "CouponListBean{" +
                "data=" + data +
                '}';
    }
}
