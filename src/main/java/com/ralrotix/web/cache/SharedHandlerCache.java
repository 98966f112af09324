/*
 * Holds one shared HandlerCache, created lazily under the class lock; release clears its
 * registrations and drops it, so the next getInstance builds a new, empty cache.
 */
package com.ralrotix.web.cache;

public class SharedHandlerCache extends HandlerCache {
    private SharedHandlerCache() {
    }

    private static SharedHandlerCache instance;

    public synchronized static SharedHandlerCache getInstance() {
        if (instance == null) {
            instance = new SharedHandlerCache();
        }
        return instance;
    }

    public synchronized static void release() {
        if (instance != null) {
            instance.clear();
            instance = null;
        }
    }
}
