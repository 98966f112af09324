/*
 * Shows toasts through onMain, which runs the work at once on the main thread and otherwise posts
 * it there through ThreadUtils.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread (posted to the main thread when needed). showSingleToast replaces the
 * toast it showed before instead of queueing behind it.
 */
public class ToastUtils {

    /**
     * It is only read and written inside runnables that run on the main thread, so no lock guards
     * it.
     */
    private static Toast singleToast;

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadUtils.runInUIThread(runnable);
        }
    }

    public static void showSysToast(final String text) {
        final Context context = ContextUtil.get().getContext();
        // Nothing shows when there is no application context yet, or when the text is null or
        // empty.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showSingleToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                // The application context keeps the stored toast from holding on to an activity
                // after that activity closes.
                singleToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
                singleToast.show();
            }
        });
    }

    /** The check-in reward: its description and the amount earned, e.g. "签到成功 +10". */
    public static void showSignToast(String desc, String value) {
        // A null description counts as empty, e.g. desc null and value "10" show " +10".
        showSysToast((desc == null ? "" : desc) + " +" + value);
    }
}
