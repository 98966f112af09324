/*
 * Singleton whose init passes the application to Analytics with three null arguments and the debug
 * flag from TestUtil; it needs an Application, so it is called from application start-up code.
 */
package com.ralrotix.base.stat;

import android.app.Application;

import com.ralrotix.base.utils.TestUtil;

/**
 * Starts Umeng statistics through Analytics. The app key and channel are not in the code: with
 * null, UMConfigure reads them from the manifest meta-data UMENG_APPKEY / UMENG_CHANNEL.
 */
public class StatHelper {
    public static final StatHelper INSTANCE = new StatHelper();

    private StatHelper() {
    }

    public void init(Application application) {
        Analytics.init(application, null, null, null, TestUtil.isDebugMode());
    }
}
