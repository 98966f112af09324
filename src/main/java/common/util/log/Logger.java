/*
 * A static facade whose many aliases all funnel into three writers, d, i and e. Only d checks the
 * debug flag, so info, write and error output always reaches Log. Every message goes through
 * String.valueOf, so a null message is logged as the text null and does not throw.
 */
package common.util.log;

import android.util.Log;

/**
 * The app's one log utility: every level writes to android.util.Log, under the caller's tag or
 * the default one. Debug output is kept unless setDebug(false) turns it off.
 */
public final class Logger {
    private static final String TAG = "SaveMoney";
    /**
     * Static and shared by every caller. It starts true, so debug output appears until
     * setDebug(false) is called.
     */
    private static boolean debug = true;

    private Logger() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(Object msg) {
        d(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    public static void print(Object msg) {
        d(TAG, msg);
    }

    public static void printWithTag(String tag, Object msg) {
        d(tag, msg);
    }

    public static void printFlag(boolean flag) {
        d(TAG, flag);
    }

    public static void write(String tag, Object msg) {
        i(tag, msg);
    }

    public static void logJson(String json) {
        d(TAG, json);
    }

    public static void logFormat(String tag, String msg) {
        d(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(Object msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    /**
     * The single gate for debug-level output. log, print, printWithTag, printFlag, logJson,
     * logFormat, logTagged, debug and d all end up here.
     */
    public static void d(String tag, Object msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(Object msg) {
        i(TAG, msg);
    }

    public static void info(String tag, Object msg) {
        i(tag, msg);
    }

    /**
     * Not gated, so write and both info overloads log even when debug is false.
     */
    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(Object msg) {
        e(TAG, msg);
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
