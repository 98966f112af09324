/*
 * Row model for the message list, built from a stored MessageInfo by infoConverItem. The adapter
 * reads getType as the row layout and getVariableId as the data-binding variable. The item also
 * carries the OnMessageListener that the row can call for taps and long presses. Time is kept only
 * as preformatted text.
 */
package com.ralrotix.push.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.push.BR;
import com.ralrotix.push.R;
import com.ralrotix.push.data.OnMessageListener;
import com.ralrotix.push.main.TimeFormatter;

public class MessageItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Local record ID copied from MessageInfo.getId. It is separate from mServerId, which holds
     * the push message ID.
     */
    private long mId;

    private String title;
    private String content;
    private String timeFormat;
    private String action;

    private String iconUrl;

    private String mServerId;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private OnMessageListener messageListener;

    public OnMessageListener getMessageListener() {
        return messageListener;
    }

    public void setMessageListener(OnMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Takes the raw timestamp and keeps only TimeFormatter's formatted string, so the getter
     * returns display text and the raw value is lost.
     */
    public void setTimeFormat(long time) {
        this.timeFormat = TimeFormatter.formatTime(time);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public int getType() {
        // The layout resource ID doubles as the view type, so every MessageItem uses the same row
        // layout.
        return R.layout.message_rv_list_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    /**
     * Returns null for null input; otherwise it copies the fields one by one, and the stored
     * responseParams become the item's action.
     */
    public static MessageItem infoConverItem(MessageInfo info, OnMessageListener listener) {
        if (null == info)
            return null;
        MessageItem messageItem = new MessageItem();
        messageItem.setMessageListener(listener);
        messageItem.setmId(info.getId());
        messageItem.setTimeFormat(info.getTime());
        messageItem.setTitle(info.getTitle());
        messageItem.setContent(info.getContent());
        messageItem.setAction(info.getResponseParams());
        messageItem.setIconUrl(info.getIconUrl());
        messageItem.setServerId(info.getServerId());
        return messageItem;
    }

    public String getServerId() {
        return mServerId;
    }

    public void setServerId(String mServerId) {
        this.mServerId = mServerId;
    }
}
