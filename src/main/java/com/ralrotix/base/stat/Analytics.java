/*
 * Sets up the Umeng SDK and offers static shortcuts that forward click, view and event records to
 * the StatManager singleton's sendLog, which posts them to the statistics endpoint. Each shortcut
 * fixes the logType string (click, view or event) and passes page, module, position, function and
 * content ids through; outside-ad variants fix page to outside_ad. Double-position variants turn
 * the number into text with String.valueOf, so 3 becomes "3.0". Extra varargs become param0,
 * param1 and so on in call order.
 */
package com.ralrotix.base.stat;

import android.app.Application;

import com.google.gson.JsonObject;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化与统计上报
 */
public class Analytics {

    /**
     * 初始化友盟
     *
     * @param pushSecret 消息推送 secret
     */
    public static void init(Application application, String appKey, String channel, String pushSecret, boolean isDebug) {
        // Calls preInit itself, so callers of init need not call preInit first.
        preInit(application, appKey, channel);
        UMConfigure.init(application.getApplicationContext(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
        UMConfigure.setLogEnabled(isDebug);
    }

    public static void preInit(Application application, String appKey, String channel) {
        UMConfigure.preInit(application.getApplicationContext(), appKey, channel);

    }


    /**
     * Every double-position path funnels through here into logEventDouble.
     */
    private static void reportDouble(String logType, String ckModule, String page, double position, String functionId, String contentId, String... fields) {
        StatManager.getInstance().logEventDouble(logType, ckModule, page, position, functionId, contentId, fields);
    }

    public static void onOutsideClick(String ckModule, String position, String functionId, String contentId, String... customFields) {
        // No extra JSON object is sent for outside-ad records.
        StatManager.getInstance().sendLog("click", ckModule, "outside_ad", position, functionId, contentId, null, customFields);
    }

    public static void onOutsideView(String ckModule, String position, String functionId, String contentId, String... customFields) {
        StatManager.getInstance().sendLog("view", ckModule, "outside_ad", position, functionId, contentId, null, customFields);
    }

    /**
     * @deprecated 该函数方法已废弃
     */
    @Deprecated
    public static void onClickDouble(String page, String ckModule, double position, String functionId, String contentId, String... customFields) {
        reportDouble("click", ckModule, page, position, functionId, contentId, customFields);
    }

    public static void onClick(String page, String ckModule, String position, String functionId, String contentId, String... customFields) {
        // Same as onClickExtra with no extraProperties object.
        onClickExtra(page, ckModule, position, functionId, contentId, null, customFields);
    }

    public static void onClickExtra(String page, String ckModule, String position, String functionId, String contentId, JsonObject extraJsonObject, String... customFields) {
        StatManager.getInstance().sendLog("click", ckModule, page, position, functionId, contentId, extraJsonObject, customFields);
    }

    public static void onViewExtra(String page, String ckModule, String position, String functionId, String contentId, JsonObject extraJSONObject, String... customFields) {
        StatManager.getInstance().sendLog("view", ckModule, page, position, functionId, contentId, extraJSONObject, customFields);
    }


    /**
     * @deprecated 该函数方法已废弃
     */
    @Deprecated
    public static void onViewDouble(String page, String ckModule, double position, String functionId, String contentId, String... customFields) {
        reportDouble("view", ckModule, page, position, functionId, contentId, customFields);
    }

    public static void onView(String page, String ckModule, String position, String functionId, String contentId, String... customFields) {
        // Same as onViewExtra with no extraProperties object.
        onViewExtra(page, ckModule, position, functionId, contentId, null, customFields);

    }

    /**
     * A custom event; a null position is sent as null, otherwise as with onClickDouble ("-1.0").
     */
    public static void trackEvent(String page, String ckModule, Double position, String functionId, String contentId) {
        // No custom fields are passed, so customFields arrives as an empty array and no param keys
        // are added; a non-null position prints as e.g. "2.0".
        StatManager.getInstance().sendLog("event", ckModule, page, position == null ? null : String.valueOf(position), functionId, contentId, null);
    }

    public static void trackClick(String page, String ckModule, double position, String functionId, String contentId) {
        // No custom fields are passed, so the record carries no param keys.
        reportDouble("click", ckModule, page, position, functionId, contentId);
    }

}
