package com.dortatec.hb.mode.bean;

/**
 * Help-center group types; each group has its own value.
 */
public class HelpCenterInfo {

    // 分组类型：账号管理
    public static final int T_ACCOUNT_MANAGE = 1;
    // 如何开播
    public static final int T_I_WANT_LIVE = 2;
    // 安全保障
    public static final int T_SAFETY_GUARANTEE = 3;
    // 法律法规
    public static final int T_LAWS_AND_REGULATIONS = 4;

}
