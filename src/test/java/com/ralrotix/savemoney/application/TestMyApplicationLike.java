package com.ralrotix.savemoney.application;

import backend.BackendServer;

/**
 * Robolectric takes Test + the manifest's application class, in the same package, as the
 * application under test. Before MyApplicationLike.onCreate runs ARouter.init, this does what the
 * register plugin does on a device (the route table), and starts the backend stand-in that the
 * app's base-URL setting points at.
 */
public class TestMyApplicationLike extends MyApplicationLike {
    @Override
    public void onCreate() {
        BackendServer.start();
        RobolectricARouter.seedRouteCache(this);
        // The app's bus is static too: a new application starts with no channels, so screens of an
        // earlier test (never destroyed) don't react to this test's events.
        try {
            java.lang.reflect.Field channels = com.ralrotix.base.bus.LiveDataBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((java.util.Map<?, ?>) channels.get(com.ralrotix.base.bus.LiveDataBus.get())).clear();
            // so is the debounce of taps, while the clock restarts with each test
            java.lang.reflect.Field lastClick = com.ralrotix.base.utils.Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -500);
            // and the flag of a guide pop-up that an earlier test left open
            com.ralrotix.savemoney.main.GuildDialog.isShowing = false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // ARouter.init runs once per JVM (static state outlives each test's application): point
        // ARouter at this test's application, which context-less navigation starts activities from.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
