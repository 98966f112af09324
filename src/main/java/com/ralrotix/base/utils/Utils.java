/*
 * Debounces clicks with one process-wide timestamp, guarded by the class lock, letting one click
 * through per 500 ms window.
 */
package com.ralrotix.base.utils;

import android.os.SystemClock;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts at -500 so the very first call passes, because elapsedRealtime is never negative: 0 -
     * (-500) = 500.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True when this click may go through: at least 500 ms after the last one that went through.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
