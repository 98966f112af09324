/*
 * Events pass from the static track helpers into an in-memory list, then in batches into the
 * database, then one at a time to the stat endpoint. The status stored on each database row is the
 * only record of what has been sent. The pending list is shared by all callers and guarded by its
 * own lock, while database and network work is handed to the global work thread. Call init only
 * once the network layer is ready, because upload builds its request from NetWorkManager.
 */
package com.ralrotix.statistics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.stat.StatApi;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.database.EventDatabaseManager;
import com.ralrotix.database.EventInfo;

import common.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The event tracker. Each static track call becomes one event in the stat-log shape (logType,
 * productId, page, ckModule, param0...; null params are left out, the others keep their index).
 * Keeps tracked events in memory, writes them to tracker_event.db (saveEvents, or once SAVE_BATCH
 * are waiting) and uploads every saved event to the stat log, marking it STATUS_UPLOADED; a later
 * pass deletes the marked rows. Database and network work run on the global work thread.
 */
public class EventTracker {
    public static final int STATUS_NEW = 0;
    public static final int STATUS_UPLOADED = 1;
    /**
     * Size of pending at which track flushes on its own. Below it, events stay only in memory
     * until something calls saveEvents.
     */
    private static final int SAVE_BATCH = 20;
    private static final String TAG = "EventTracker";
    private static final EventTracker INSTANCE = new EventTracker();

    private final List<EventInfo> pending = new ArrayList<>();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Uploads what an earlier run saved but could not send (called once the network is set up). */
    public static void init() {
        ThreadUtils.runInGlobalWorkThread(INSTANCE::upload);
    }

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
        // The index follows the argument position even when earlier params are null: ("a", null,
        // "c") gives param0 and param2 but no param1.
        for (int i = 0; params != null && i < params.length; i++) {
            if (params[i] != null) event.addProperty("param" + i, params[i]);
        }
        getInstance().track(event);
    }

    void track(JsonObject event) {
        EventInfo info = new EventInfo();
        info.setEventJson(event.toString());
        info.setStatus(STATUS_NEW);
        boolean full;
        // The size is read under the same lock as the add, so the count includes this event.
        // saveEvents runs only after the lock is released.
        synchronized (pending) {
            pending.add(info);
            full = pending.size() >= SAVE_BATCH;
        }
        if (full) saveEvents();
    }

    /** Writes the events waiting in memory to the database, then uploads. */
    public void saveEvents() {
        final List<EventInfo> batch;
        synchronized (pending) {
            // Copying and then clearing under the lock gives each event to exactly one batch. A
            // track call on another thread lands either in this batch or in the next one.
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        ThreadUtils.runInGlobalWorkThread(() -> {
            // The insert runs before upload in the same task, so the rows just written are
            // included in this upload pass.
            EventDatabaseManager.getInstance().insertAll(batch);
            upload();
        });
    }

    /** Sends each new event, in order; stops at the first failure and leaves the rest for later. */
    private void upload() {
        EventDatabaseManager db = EventDatabaseManager.getInstance();
        // Walks every stored row in the order getAll returns them. A sent row stays in the table,
        // marked uploaded, until a later pass deletes it.
        for (EventInfo info : db.getDao().getAll()) {
            if (info.getStatus() == STATUS_UPLOADED) {
                db.delete(info);
                continue;
            }
            try {
                JsonObject body = JsonParser.parseString(info.getEventJson()).getAsJsonObject();
                NetWorkManager.getInstance().getRetrofit().create(StatApi.class).postLog(CustomBody.getData(body))
                        .compose(ResponseTransformer.<String>handleResult())
                        .blockingFirst();
                info.setStatus(STATUS_UPLOADED);
                db.update(info);
            } catch (Exception e) {
                // A stored JSON string that fails to parse is caught here in the same way as a
                // failed send.
                Logger.e(TAG, "upload failed: " + e);
                return;
            }
        }
    }
}
