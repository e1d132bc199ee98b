/*
 * Two distinct int constants used as item view type codes; their values must stay unique.
 */
package com.dortatec.hb.mode.bean;

public class ViewType {
    public static final int V_T_ADD_GOODS = 1;  //添加商品页item类型
    public static final int V_T_GOODS_CONTENT = 2;
}
