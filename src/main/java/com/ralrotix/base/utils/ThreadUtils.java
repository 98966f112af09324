/*
 * Lazily creates two Handlers kept in static fields: one on the main looper, and one on a single
 * background HandlerThread that starts on first use and is never stopped. Work posted to the
 * worker runs one task at a time in posting order, so tasks there never overlap.
 */
package com.ralrotix.base.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The main-thread handler and one shared worker thread ("global work thread") that callers post
 * to, delay on and remove from.
 */
public class ThreadUtils {

    private static Handler mainHandler;
    private static Handler workHandler;

    /**
     * Creates the main-thread handler; the getters below create it on first use as well.
     */
    public static synchronized void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static Handler main() {
        initMainHandler();
        return mainHandler;
    }

    /**
     * Synchronized so racing first calls start only one thread; even a first
     * removeFromGlobalWorkThread starts it.
     */
    private static synchronized Handler work() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("global-work-thread");
            thread.start();
            // getLooper waits until the started thread has its looper, so the handler is never
            // built on a missing looper.
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public static void runInUIThread(Runnable runnable) {
        main().post(runnable);
    }

    /**
     * @param atFrontOfQueue true runs it before the messages already waiting on the main thread
     */
    public static void runInUIThread(Runnable runnable, boolean atFrontOfQueue) {
        if (atFrontOfQueue) {
            main().postAtFrontOfQueue(runnable);
        } else {
            main().post(runnable);
        }
    }

    public static void runInUIThreadDelay(Runnable runnable, long delayMillis) {
        main().postDelayed(runnable, delayMillis);
    }

    public static void removeFromUIThread(Runnable runnable) {
        // removeCallbacks drops only runs still waiting in the queue; a run already in progress is
        // not stopped.
        main().removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        work().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        work().postDelayed(runnable, delayMillis);
    }

    public static void removeFromGlobalWorkThread(Runnable runnable) {
        work().removeCallbacks(runnable);
    }
}
