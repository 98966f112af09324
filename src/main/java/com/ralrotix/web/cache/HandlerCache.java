/*
 * Delivers each dispatched Message to a registered Handler as a new copy, so one source Message
 * can be sent to many Handlers.
 */
package com.ralrotix.web.cache;

import android.os.Handler;
import android.os.Message;

public class HandlerCache extends WeakListCache<Handler, Message> {
    @Override
    protected void deliver(Handler receiver, Message value) {
        if (receiver == null || value == null) {
            return;
        }
        Message msg = new Message();
        msg.copyFrom(value);
        receiver.sendMessage(msg);
    }
}
