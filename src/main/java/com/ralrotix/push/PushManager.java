/*
 * Process-wide front for stored push messages. A double-checked singleton holds the context,
 * fetches the DAO from MessageDatabase on every call and runs each query on the calling thread.
 */
package com.ralrotix.push;

import android.content.Context;
import android.text.TextUtils;

import common.util.log.Logger;

import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.database.MessageDao;
import com.ralrotix.push.database.MessageDatabase;

/**
 * Keeps received push messages in MessageDatabase. One instance per process.
 */
public class PushManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile PushManager sInstance;
    private final Context mContext;

    private PushManager(Context context) {
        // Uses the given context when there is no application context. The context of the first
        // caller is kept for the whole process.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Later calls ignore their context argument.
     */
    public static PushManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushManager.class) {
                if (sInstance == null) {
                    sInstance = new PushManager(context);
                }
            }
        }
        return sInstance;
    }

    private MessageDao dao() {
        return MessageDatabase.getInstance(mContext).getMessageDao();
    }

    /**
     * Stamps the receive time when the message has none. A message whose server id is already
     * stored (the channel may deliver it twice) is not saved again. Returns the row id, or -1.
     */
    public synchronized long saveMessage(MessageInfo messageInfo) {
        if (messageInfo == null) {
            return -1;
        }
        MessageDao dao = dao();
        // The check and the insert both run under this object's lock, so two saves of one id
        // through this manager cannot both pass. An empty server id skips the check and always
        // inserts.
        if (!TextUtils.isEmpty(messageInfo.getServerId()) && dao.getByServerId(messageInfo.getServerId()) != null) {
            Logger.d("push message already saved: " + messageInfo.getServerId());
            return -1;
        }
        if (messageInfo.getTime() <= 0) {
            messageInfo.setTime(System.currentTimeMillis());
        }
        // The id is written back so that the caller's object matches the stored row.
        long id = dao.insert(messageInfo);
        messageInfo.setId(id);
        return id;
    }

    /** The saved message with this server id, or null. */
    public MessageInfo getMessage(String serverId) {
        // An empty id returns null without a query, so rows saved without a msg_id, whose server
        // id is "", are never matched.
        if (TextUtils.isEmpty(serverId)) {
            return null;
        }
        return dao().getByServerId(serverId);
    }
}
