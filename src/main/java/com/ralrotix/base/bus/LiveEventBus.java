/*
 * Static alias only: both methods return the one LiveDataBus singleton, so its channels are shared
 * with every other name for the bus.
 */
package com.ralrotix.base.bus;

/**
 * The app's message bus ({@link LiveDataBus}) under the name most pages use.
 */
public final class LiveEventBus {
    private LiveEventBus() {
    }

    public static LiveDataBus get() {
        return LiveDataBus.get();
    }

    public static LiveDataBus getInstance() {
        return LiveDataBus.get();
    }
}
