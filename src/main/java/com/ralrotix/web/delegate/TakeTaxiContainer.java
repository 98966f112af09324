/*
 * Callbacks that TakeTaxiJsBridge forwards to its host page, one per bridge call, always on the UI
 * thread.
 */
package com.ralrotix.web.delegate;

/**
 * What the TakeTaxi bridge (a ride-hailing page) may ask of the page that hosts it.
 */
public interface TakeTaxiContainer {
    void setTitle(String title);

    void hideTopBar();

    void finishWeb();

    void setGestureBack(boolean canGestureBack);

    void launchLocation(int locationCallback);

    void stopLocation();
}
