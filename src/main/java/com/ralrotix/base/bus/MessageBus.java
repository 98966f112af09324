/*
 * Another static alias of the shared LiveDataBus singleton; a key used here is the same channel as
 * under LiveEventBus or LiveDataBus.
 */
package com.ralrotix.base.bus;

/**
 * The app's message bus ({@link LiveDataBus}) under the name the box pages use.
 */
public final class MessageBus {
    private MessageBus() {
    }

    public static LiveDataBus get() {
        return LiveDataBus.get();
    }

    public static LiveDataBus getInstance() {
        return LiveDataBus.get();
    }
}
