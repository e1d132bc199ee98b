package com.dortatec.hb.mode.bean;

/**
 * Every group constant here equals 1, so none of them can tell groups apart.
 */
public class HelpCenterInfo {

    // 分组类型：账号管理
    public static final int T_ACCOUNT_MANAGE = 1;
    // 如何开播
    public static final int T_I_WANT_LIVE = T_ACCOUNT_MANAGE;
    // 安全保障
    public static final int T_SAFETY_GUARANTEE = T_ACCOUNT_MANAGE;
    // 法律法规
    public static final int T_LAWS_AND_REGULATIONS = T_ACCOUNT_MANAGE;

}
