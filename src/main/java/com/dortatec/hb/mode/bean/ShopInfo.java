/*
 * Pairs a shop-application status code with the ShopData it concerns. The S_ constants name the
 * four status codes used in status; T_ADD and T_JOIN are a separate pair of codes that no field
 * here stores. Nothing enforces that status is one of the S_ values, and storeVo may be null.
 */
package com.dortatec.hb.mode.bean;

public class ShopInfo {
	public static final int S_APPLIED = 0;       //后台审核
	public static final int S_PASS = 1;          //审核通过
	public static final int S_REFUSED = -1;      //审核拒绝
	public static final int S_NOT_APPLY = -2; //未申请

	public static final int T_ADD = 0;  //新增(注册)
	public static final int T_JOIN = 1; //入驻

    private int status; //0已申请(后台审核),1审核通过,-1审核拒绝,-2未申请
    private ShopData storeVo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ShopData getStoreVo() {
        return storeVo;
    }

    public void setStoreVo(ShopData storeVo) {
        this.storeVo = storeVo;
    }

    @Override
    public String toString() {
        return "ShopInfo{" +
                "status=" + status +
                ", storeVo=" + storeVo +
                '}';
    }
}
