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
 * Keeps tracked events in memory, writes them to tracker_event.db (saveEvents, or once SAVE_BATCH
 * are waiting) and uploads every saved event to the stat log, marking it STATUS_UPLOADED; a later
 * pass deletes the marked rows. Database and network work run on the global work thread.
 */
public class EventTracker {
    public static final int STATUS_NEW = 0;
    public static final int STATUS_UPLOADED = 1;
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

    void track(JsonObject event) {
        EventInfo info = new EventInfo();
        info.setEventJson(event.toString());
        info.setStatus(STATUS_NEW);
        boolean full;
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
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        ThreadUtils.runInGlobalWorkThread(() -> {
            EventDatabaseManager.getInstance().insertAll(batch);
            upload();
        });
    }

    /** Sends each new event, in order; stops at the first failure and leaves the rest for later. */
    private void upload() {
        EventDatabaseManager db = EventDatabaseManager.getInstance();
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
                Logger.e(TAG, "upload failed: " + e);
                return;
            }
        }
    }
}
