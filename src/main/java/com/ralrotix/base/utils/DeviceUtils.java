/*
 * Answers two questions about the running app: whether this process is the main one, and whether
 * the activity's window sits under a display cutout. Both fall back to a fixed answer when the
 * system cannot say.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.WindowInsets;

public class DeviceUtils {

    /**
     * True when this process is the app's main one (its name is the package name). A process
     * whose name cannot be found counts as the main one.
     */
    public static boolean isAppMainProcess(Application application) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        // Before Android 9, or when the direct call gives null, the running-process list is
        // searched for the entry with this process's pid.
        if (name == null) {
            ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(application.getPackageName());
    }

    /** True when the screen has a display cutout (notch) over the activity's window. */
    public static boolean hasNotchScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached, so a call made before that
        // answers false.
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
