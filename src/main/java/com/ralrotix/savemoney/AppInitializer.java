/*
 * Runs application start-up. It sets the logger's debug flag, starts performance monitoring only
 * in debug mode, registers the device identifier helper and then sets up the avatar file manager.
 * The helper methods catch their own exceptions where a failure could occur, so start-up continues
 * past them.
 */
package com.ralrotix.savemoney;

import android.app.Application;

import common.util.log.Logger;

import com.ralrotix.base.stat.StatInitializer;
import com.ralrotix.base.utils.DeviceOAIDUtils;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.performance.PerformanceMonitor;
import com.ralrotix.truetime.NtpClock;
import com.ralrotix.web.X5Initializer;

import java.io.IOException;

public class AppInitializer {

    /**
     * Any exception from the stat library set-up is printed, not rethrown.
     */
    private static void initBaseServices(Application app) {
        try {
            initBaseLibrary(app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The logger flag is set before any later step logs. TestUtil.isDebugMode() is read twice:
     * once for logging and once to decide whether performance monitoring starts.
     */
    public static void init(Application app) {
        Logger.setDebug(TestUtil.isDebugMode());
        if (TestUtil.isDebugMode()) {
            initPerformance(app);
        }
        DeviceOAIDUtils.register();
        initAccountAvatar(app);
    }
    private static void initAccountAvatar(Application context) {
        try {
            // Failures are caught and printed, so a broken avatar set-up does not stop start-up.
            // The log line runs only when init returns normally.
            com.ralrotix.account.verify.AvatarFileManager.getInstance().init(context);
            Logger.log("AppInitTools", "initAvatarPath");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void initPlaceholder(Application context) {
    }

    private static void initPerformance(Application context) {
        PerformanceMonitor.init(context);
    }

    private static void initTrueTime(Application context) {
        try {
            NtpClock.build()
                    .withNtpHost("ntp.aliyun.com")
                    .withLoggingEnabled(false)
                    .withSharedPreferences(context)
                    .withConnectionTimeout(31428)
                    .initialize();
        } catch (IOException e) {
            // An IOException from initialize is printed and swallowed, so the caller never sees
            // the clock set-up fail.
            e.printStackTrace();
        }
    }

    private static void initBaseLibrary(Application context) {
        StatInitializer.INSTANCE.init(context);
    }


    private static void initWeb(Application context) {
        try {
            X5Initializer.initX5(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
