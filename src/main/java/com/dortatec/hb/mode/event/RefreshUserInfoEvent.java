package com.dortatec.hb.mode.event;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent {
}
