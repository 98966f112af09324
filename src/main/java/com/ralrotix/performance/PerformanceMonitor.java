/*
 * Installs one Printer on the main looper that times each message between the looper's start and
 * finish log lines. init is synchronized and runs only once because of started. The Printer
 * replaces any set before it, and a later setMessageLogging call replaces it in turn.
 */
package com.ralrotix.performance;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import common.util.log.Logger;

/**
 * Debug-build block monitor: logs every main-thread message that runs longer than
 * {@link #BLOCK_THRESHOLD_MS}.
 */
public final class PerformanceMonitor {
    private static final long BLOCK_THRESHOLD_MS = 200;
    private static final String TAG = "PerformanceMonitor";
    private static boolean started;

    private PerformanceMonitor() {
    }

    public static synchronized void init(Application application) {
        if (started) {
            return;
        }
        started = true;
        // The main looper prints ">>>>> Dispatching ..." before and "<<<<< Finished ..." after
        // each message it runs.
        Looper.getMainLooper().setMessageLogging(new android.util.Printer() {
            // Only the main thread calls the printer, so start needs no locking; 0 means no start
            // line has been seen yet.
            private long start;

            @Override
            public void println(String line) {
                if (line.startsWith(">>>>>")) {
                    start = SystemClock.uptimeMillis();
                } else if (line.startsWith("<<<<<") && start > 0) {
                    long took = SystemClock.uptimeMillis() - start;
                    // Strictly greater: a 200 ms message is not logged, a 201 ms one is.
                    if (took > BLOCK_THRESHOLD_MS) {
                        Logger.e(TAG, "main thread blocked " + took + " ms: " + line);
                    }
                }
            }
        });
        // The application is used only for this log line.
        Logger.d(TAG, "monitoring " + application.getPackageName());
    }
}
