/*
 * Declares the keys of a preference store through the @Spf annotation. Spf_BaseInfo reads and
 * writes one entry under each field name declared here.
 */
package com.dortatec.hb.mode.spf;

import me.yokeyword.api.Spf;

@Spf
public class BaseInfo {
    String lastVersion;//上次版本
    /**
     * The only boolean entry. Every other field, including lat, lon and withdrawFeeRate, is a
     * String, so callers have to parse numbers themselves.
     */
    boolean showProtocolTips;//是否显示协议提示
    String token;
    String tokenInfo;
    String userInfo;
    String lat;//纬度
    String lon;//经度
    String province;
    String city;
    String district;
    String address;
    String addressList;//地址列表
    String systemImId;//系统通知IM账号
    String customerServicePhone;//客服电话
    String withdrawFeeRate;//提现手续费率
}
