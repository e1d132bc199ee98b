package com.dortatec.hb.mode.event;

/**
 * 点赞事件
 */
public class PraiseEvent {
}
