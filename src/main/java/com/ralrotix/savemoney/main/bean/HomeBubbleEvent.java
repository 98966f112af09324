/*
 * Message sent on the default EventBus with what set to 110 to ask the home page to show a bubble.
 * Each postEvent call builds and posts one new event.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.base.base.BaseMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息体.
 * Describe:通知首页展示气泡
 */
public class HomeBubbleEvent extends BaseMessage {
    public static final int NOTIFY_SHOW_BUBBLE = 110;

    public static void postEvent() {
        HomeBubbleEvent event = new HomeBubbleEvent();
        event.setWhat(NOTIFY_SHOW_BUBBLE);
        EventBus.getDefault().post(event);
    }
}
