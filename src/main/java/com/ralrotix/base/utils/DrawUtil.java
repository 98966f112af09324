/*
 * Converts dp to pixels and reads the display's width and height in pixels.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.res.Resources;

public class DrawUtil {

    public static int dip2px(float dp) {
        // Uses the system density, so no context is needed; adding 0.5 before truncating rounds,
        // e.g. 3 dp at density 2.75 gives 8.25 + 0.5, which becomes 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getsWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getsHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
