/*
 * A process-wide singleton that only forwards to SharedHandlerCache: registerHandler stores a
 * Handler under an int key, and sendMessage hands the key and Message to the cache for dispatch.
 * All registration state lives in the cache, not here.
 */
package com.ralrotix.web.message;

import android.os.Handler;
import android.os.Message;

import com.ralrotix.web.cache.SharedHandlerCache;

/**
 * Messages between web pages: a page registers a Handler under a message key, and a message sent
 * under that key (from any page) reaches every live Handler registered for it.
 */
public class MessageCenter {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking and always returns this
     * one object.
     */
    private static final MessageCenter INSTANCE = new MessageCenter();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Handlers are held weakly, so a closed page that never unregisters is not kept alive.
     */
    public void registerHandler(int key, Handler handler) {
        SharedHandlerCache.getInstance().addReference(key, handler);
    }

    /**
     * Each registered Handler gets its own copy of the message.
     */
    public void sendMessage(int key, Message message) {
        SharedHandlerCache.getInstance().dispatch(key, message);
    }
}
