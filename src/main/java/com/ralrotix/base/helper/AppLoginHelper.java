/*
 * Both getters read the manifest meta-data bundle through getMetaData. Each falls back to a
 * default when the context is null, the package lookup fails or the key is absent.
 */
package com.ralrotix.base.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the install's channel and login source from the application's manifest meta-data
 * (UMENG_CHANNEL and LOGIN_SOURCE).
 */
public final class AppLoginHelper {
    private static final String DEFAULT_CHANNEL = "official";

    private AppLoginHelper() {
    }

    public static String getChannel(Context context) {
        Bundle metaData = getMetaData(context);
        Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
        // Uses get and toString because a purely numeric meta-data value is stored in the bundle
        // as a number and not a String. Example: an absent or empty value gives "official".
        return channel == null || channel.toString().isEmpty() ? DEFAULT_CHANNEL : channel.toString();
    }

    /** The login source code of this install, 0 when the manifest names none. */
    public static int getLoginSource(Context context) {
        Bundle metaData = getMetaData(context);
        // A value that is not an integer also reads as 0.
        return metaData == null ? 0 : metaData.getInt("LOGIN_SOURCE", 0);
    }

    private static Bundle getMetaData(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
