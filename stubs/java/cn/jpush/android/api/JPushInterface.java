// Stand-in for JPush (cn.jiguang.sdk:jpush): not served, so this plain stand-in carries only the
// members the app calls. A device push service is not rebuilt: init hands out a registration id
// derived from the device's ANDROID_ID and the package name (stable per device and app), and the
// stand-in-only deliver/open methods build a message and call the app's JPushMessageReceiver (the
// one its manifest declares for cn.jpush.android.intent.RECEIVE_MESSAGE) as the SDK would, on the
// caller's thread. While push is stopped nothing is delivered.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static final AtomicLong MSG_SEQ = new AtomicLong(System.currentTimeMillis());
    private static volatile String registrationId = "";
    private static volatile boolean stopped;
    private static volatile boolean debug;
    private static volatile int badgeNumber;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers the device: the id is ready at once and the receiver gets onRegister/onConnected. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (registrationId.isEmpty()) {
            registrationId = makeRegistrationId(app);
            if (debug) {
                Log.d(TAG, "registered " + registrationId);
            }
            deliver(app, JPushMessageReceiver.KIND_REGISTER, registrationId);
            deliver(app, JPushMessageReceiver.KIND_CONNECTED, Boolean.TRUE);
        }
    }

    /** Empty until init has run, as with the SDK before registration. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** The result arrives at the receiver's onAliasOperatorResult (error code 0 = success). */
    public static void setAlias(Context context, int sequence, String alias) {
        // Always succeeds with error code 0 and answers at once on the caller's thread, with no
        // server call, while the SDK answers later after contacting its server.
        deliver(context, JPushMessageReceiver.KIND_ALIAS_RESULT, new JPushMessage(alias, sequence, 0));
    }

    public static void setBadgeNumber(Context context, int number) {
        // Only stored, with negatives clamped to 0; no launcher icon badge changes, unlike the
        // SDK, which sets it on supported launchers.
        badgeNumber = Math.max(0, number);
    }

    /** Stand-in only: the badge number last set. */
    public static int getBadgeNumber() {
        return badgeNumber;
    }

    /** No system permission dialog exists here; the request is only logged. */
    public static void requestPermission(Context context) {
        Log.d(TAG, "requestPermission");
    }

    /** Stand-in only: a custom (in-app) message arrives; returns it, or null while push is stopped. */
    public static CustomMessage deliverCustomMessage(Context context, String title, String message, String extraJson) {
        if (stopped) {
            return null;
        }
        CustomMessage msg = new CustomMessage();
        msg.messageId = String.valueOf(MSG_SEQ.incrementAndGet());
        msg.title = title;
        msg.message = message;
        msg.extra = extraJson;
        deliver(context, JPushMessageReceiver.KIND_MESSAGE, msg);
        return msg;
    }

    /** Stand-in only: a notification arrives; returns it (for openNotification), or null while stopped. */
    public static NotificationMessage deliverNotification(Context context, String title, String content, String extrasJson) {
        if (stopped) {
            return null;
        }
        NotificationMessage msg = new NotificationMessage();
        msg.msgId = String.valueOf(MSG_SEQ.incrementAndGet());
        msg.notificationId = (int) (MSG_SEQ.get() & 0x7fffffff);
        msg.notificationTitle = title;
        msg.notificationContent = content;
        msg.notificationExtras = extrasJson;
        deliver(context, JPushMessageReceiver.KIND_NOTIFICATION_ARRIVED, msg);
        return msg;
    }

    /** Stand-in only: the user taps the notification. */
    public static void openNotification(Context context, NotificationMessage msg) {
        deliver(context, JPushMessageReceiver.KIND_NOTIFICATION_OPENED, msg);
    }

    private static void deliver(Context context, int kind, Object message) {
        for (JPushMessageReceiver receiver : findReceivers(context)) {
            receiver.dispatch(context, kind, message);
        }
    }

    /** The app's receivers for RECEIVE_MESSAGE with its package as category, from its manifest. */
    private static List<JPushMessageReceiver> findReceivers(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).addCategory(pkg).setPackage(pkg);
        List<ResolveInfo> resolved = pm.queryBroadcastReceivers(intent, 0);
        if (resolved != null) {
            for (ResolveInfo info : resolved) {
                if (info.activityInfo != null) {
                    names.add(info.activityInfo.name);
                }
            }
        }
        if (names.isEmpty()) {
            // Fallback: any declared receiver that is a JPushMessageReceiver.
            try {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_RECEIVERS);
                if (info.receivers != null) {
                    for (ActivityInfo receiver : info.receivers) {
                        names.add(receiver.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, e);
            }
        }
        List<JPushMessageReceiver> receivers = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> cls = Class.forName(name, true, context.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(cls)) {
                    receivers.add((JPushMessageReceiver) cls.newInstance());
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.w(TAG, "receiver " + name + ": " + e);
            }
        }
        if (receivers.isEmpty()) {
            Log.w(TAG, "no JPushMessageReceiver declared in the manifest of " + pkg);
        }
        return receivers;
    }

    private static String makeRegistrationId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = (androidId == null ? "" : androidId) + "|" + context.getPackageName();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.substring(0, 19);
        } catch (Exception e) {
            return Integer.toHexString(seed.hashCode());
        }
    }
}
