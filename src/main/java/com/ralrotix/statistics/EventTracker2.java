package com.ralrotix.statistics;

import com.google.gson.JsonObject;

/**
 * Static entry of the event tracker: each call becomes one event in the stat-log shape
 * (logType, productId, page, ckModule, param0...; null params are left out, the others keep their
 * index) and goes to EventTracker, which saves it in tracker_event.db and uploads it.
 */
public class EventTracker2 {

    public static void trackShow(String productId, String page, String module, String... params) {
        track("show", productId, page, module, params);
    }

    public static void trackView(String productId, String page, String module) {
        track("view", productId, page, module);
    }

    public static void trackClick(String productId, String page, String module, String... params) {
        track("click", productId, page, module, params);
    }

    /** A click whose params carry the detail of what was opened (e.g. the URL). */
    public static void trackClickDetail(String productId, String page, String module, String... params) {
        track("click_detail", productId, page, module, params);
    }

    public static void trackEvent(String productId, String page, String module, String... params) {
        track("event", productId, page, module, params);
    }

    private static void track(String logType, String productId, String page, String module, String... params) {
        JsonObject event = new JsonObject();
        event.addProperty("logType", logType);
        event.addProperty("productId", productId);
        event.addProperty("page", page);
        event.addProperty("ckModule", module);
        event.addProperty("time", System.currentTimeMillis());
        for (int i = 0; params != null && i < params.length; i++) {
            if (params[i] != null) event.addProperty("param" + i, params[i]);
        }
        EventTracker.getInstance().track(event);
    }
}
