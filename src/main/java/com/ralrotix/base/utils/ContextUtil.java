/*
 * Eager singleton. getContext returns null until initContext has run, and every helper that reads
 * it through get().getContext() depends on that order.
 */
package com.ralrotix.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context, set once from the Application's attachBaseContext.
 */
public class ContextUtil {

    private static final ContextUtil INSTANCE = new ContextUtil();

    private Context context;

    private ContextUtil() {
    }

    public static ContextUtil get() {
        return INSTANCE;
    }

    public void initContext(Application application) {
        // Only the Application is stored, so keeping it for the whole process holds no activity.
        this.context = application;
    }

    public Context getContext() {
        return context;
    }
}
