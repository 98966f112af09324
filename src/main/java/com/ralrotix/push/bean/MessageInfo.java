/*
 * Room entity and plain bean for one push message. PushDataParser fills it from JSON, PushManager
 * sets its time and id and saves it, and MessageDao_Impl maps each field to a column of the same
 * name.
 */
package com.ralrotix.push.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A received push message as kept in MessageDatabase (table message_info). serverId is the push
 * channel's message id; responseParams is the action the message opens.
 */
@Entity(tableName = "message_info")
public class MessageInfo {
    /**
     * 0 on a new object. The insert binds it through nullif(?, 0) so that SQLite assigns the id,
     * and PushManager copies the new id back.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * An empty string, not null, when the JSON had no msg_id, because the parser uses optString.
     */
    private String serverId;
    private String title;
    private String content;
    private String iconUrl;
    /**
     * Kept as a string even when the JSON held an object, in that object's JSON text form.
     */
    private String responseParams;
    /** Receive time in milliseconds. */
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
