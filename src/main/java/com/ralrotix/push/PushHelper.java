/*
 * Guards JPushHelper.init: it is synchronized, skips a null application and is marked done only
 * after the channel starts, so a call refused over the policy can still succeed later.
 */
package com.ralrotix.push;

import android.app.Application;

import common.util.log.Logger;

import com.ralrotix.base.utils.AppUtils;

/**
 * Starts the push channel once per process, and only after the user has agreed to the policy.
 */
public class PushHelper {
    /**
     * Volatile, but it is only touched while holding the class lock.
     */
    private static volatile boolean sInited;

    public static synchronized void init(Application application) {
        if (sInited || application == null) {
            return;
        }
        if (!AppUtils.getIsAgreenPolicy()) {
            Logger.d("PushHelper", "policy not agreed, push not started");
            return;
        }
        JPushHelper.init(application);
        sInited = true;
    }
}
