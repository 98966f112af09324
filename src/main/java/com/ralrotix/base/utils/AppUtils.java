/*
 * Thin static helpers over the default PreferencesManager, reached through ContextUtil's
 * application context, so ContextUtil must be initialised before any of them run. Each write is
 * committed at once through commitImmediate. Reads fall back to an empty string, 0 or false when a
 * key was never written. The remaining methods query the PackageManager for installed packages and
 * versions, open the store page, and post notifications.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralrotix.base.bus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-level flags kept in the default preferences (privacy consent, pop-up counts, remembered box
 * ids, comment prompt) and queries about installed apps and this app's version.
 */
public class AppUtils {

    /** The comment prompt comes back this long after it was last answered without rating. */
    private static final long COMMENT_INTERVAL = 7 * 24 * 60 * 60 * 1000L;

    private static PreferencesManager prefs() {
        return PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
    }

    private static String getString(String key) {
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        prefs().putString(key, value).commitImmediate();
    }

    private static void putBoolean(String key, boolean value) {
        prefs().putBoolean(key, value).commitImmediate();
    }

    private static String today() {
        // Locale.CHINA fixes the digit format, while the date follows the device's time zone, so
        // isComDay turns false at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    // ---- privacy policy ----

    public static boolean getIsAgreenPolicy() {
        return prefs().getBoolean("agree_privacy_policy", false);
    }

    public static void savePolicyAgreen() {
        putBoolean("agree_privacy_policy", true);
    }

    // ---- box page ----

    public static int getBoxShowCount(String key) {
        // The caller supplies the key, so each box page can keep its own count.
        return prefs().getInt(key, 0);
    }

    public static void saveBoxShowCount(String key, int count) {
        prefs().putInt(key, count).commitImmediate();
    }

    public static String getReOpenCardBoxIds() {
        return getString("reopen_card_box_ids");
    }

    public static void saveReOpenCardBoxIds(String ids) {
        putString("reopen_card_box_ids", ids);
    }

    public static String getGuideBoxIds() {
        return getString("guide_box_ids");
    }

    public static void saveGuideBoxIds(String ids) {
        putString("guide_box_ids", ids);
    }

    public static String getAutoRecommendBoxIds() {
        return getString("auto_recommend_box_ids");
    }

    public static void saveAutoRecommendBoxIds(String ids) {
        putString("auto_recommend_box_ids", ids);
    }

    /** 0 is the default theme. */
    public static int getThemeType() {
        return prefs().getInt("theme_type", 0);
    }

    // ---- account ----

    /** Asks the screens that observe "show_gender_dialog" to offer the gender choice. */
    public static void notiGenderDialog() {
        LiveEventBus.get().with("show_gender_dialog").postValue(null);
    }

    public static void saveKeepOldLogic(boolean keep) {
        putBoolean("keep_old_logic", keep);
    }

    public static boolean isKeepOldLogic() {
        return prefs().getBoolean("keep_old_logic", false);
    }

    /** Remembers today as the day the bind-phone prompt was closed. */
    public static void setBindShowDate() {
        putString("bind_show_date", today());
    }

    /** True on the day the bind-phone prompt was closed. */
    public static boolean isComDay() {
        // Compares the date strings, so the result is true only on the same calendar day; with
        // nothing stored yet it is false.
        return today().equals(getString("bind_show_date"));
    }

    public static String getOaIdPhone() {
        // Returns the whole JSON text stored by DeviceOAIDUtils.register, not a single id, and
        // stays empty until register has run.
        return getString(DeviceOAIDUtils.KEY_OAID);
    }

    public static String getRedBagOrder() {
        return getString("red_bag_order");
    }

    // ---- web ----

    public static void setOpenSignNotify(boolean open) {
        putBoolean("open_sign_notify", open);
    }

    public static boolean isOpenSignNotify() {
        return prefs().getBoolean("open_sign_notify", false);
    }

    public static void saveWebLocationData(String location) {
        putString("web_location", location);
    }

    public static String getWebLocation() {
        return getString("web_location");
    }

    public static void clearWebLocation() {
        putString("web_location", "");
    }

    // ---- comment prompt ----

    /** The user rated the app: the prompt does not come back. */
    public static void saveComment() {
        putBoolean("app_commented", true);
    }

    public static void saveCommentTime() {
        prefs().putLong("comment_time", System.currentTimeMillis()).commitImmediate();
    }

    public static boolean isNeedComment() {
        PreferencesManager p = prefs();
        // Before any saveCommentTime the stored time is 0, so the difference spans the whole epoch
        // and the prompt is due at once. After a save it waits seven days: a time saved on day 0
        // still gives false on day 6.
        return !p.getBoolean("app_commented", false)
                && System.currentTimeMillis() - p.getLong("comment_time", 0) >= COMMENT_INTERVAL;
    }

    /** Opens this app's page in an app store. */
    public static void goMarket(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Any installed store that handles market links can open this. With none installed,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showSysToast("未找到应用市场");
        }
    }

    // ---- installed apps ----

    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // Flags 0 asks only whether the package is visible. On Android 11 and later that also
            // depends on the manifest's package visibility queries.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isHaveTaoBao() {
        // Checks for a fixed package name on the application context, so it needs no caller
        // context.
        return isAppInstall(ContextUtil.get().getContext(), "com.taobao.taobao");
    }

    public static boolean hasInstallAliPay(Context context) {
        return isAppInstall(context, "com.eg.android.AlipayGphone");
    }

    // ---- version ----

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // versionName can be null, so both a null name and a missing package give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // Reads the int versionCode field, which is deprecated since API 28; a missing package
        // gives 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getCurrentAppVersion(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    public static String getAppVersion(Application application) {
        return getCurrentAppVersion(application);
    }

    /** Posts a plain notification with the given icon, title and text. */
    public static void showAppNotify(int icon, Context context, String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = "app_notify";
        // Notification channels exist only from Android 8.0. Creating a channel that already
        // exists changes at most its name, so repeating this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // The notification id comes from the title, so a second notification with the same title
        // replaces the first; a null title uses id 0.
        manager.notify(title == null ? 0 : title.hashCode(), builder.build());
    }
}
