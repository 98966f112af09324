/*
 * Converts between dp and px using the system display density, and tells whether an activity can
 * still be used.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.res.Resources;

public class ViewUtil {

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (int) (dp * density() + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / density() + 0.5f);
    }

    /** True when the activity is gone or on its way out. */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
