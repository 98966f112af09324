/*
 * Reports whether the app runs as a debuggable build; with no context yet it answers false.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Debug switches. Debug mode is the app's debuggable flag; a debug build also uses the test
 * server address.
 */
public class TestUtil {

    public static boolean isDebugMode() {
        Context context = ContextUtil.get().getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isTestAddress() {
        // Follows the debug flag exactly; nothing else chooses the address.
        return isDebugMode();
    }
}
