package com.dortatec.hb.mode.event;

/**
 * 刷新vip权益
 */
public class RefreshVipRightsEvent {
}
