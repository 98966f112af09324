/*
 * Reads whether this app may post notifications, and sends the user to the settings screen where
 * that can be changed.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationStateUtils {

    /** Whether the user lets this app post notifications. */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ContextUtil.get().getContext()).areNotificationsEnabled();
    }

    /** Opens this app's notification settings, or its app details page on old systems. */
    public static void openDetailSettingIntent(Context context) {
        Intent intent;
        // Android 8 added a per-app notification settings screen; older systems offer only the
        // general app details page for the package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-activity context, such as the application, start the screen; a
        // missing settings activity is caught and only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
