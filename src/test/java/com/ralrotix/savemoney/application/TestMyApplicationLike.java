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
        super.onCreate();
    }
}
