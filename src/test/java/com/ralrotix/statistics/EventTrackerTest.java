/*
 * Checks that a tracked click is saved in the event database, sent to the backend's stat log and
 * then marked uploaded. The test polls the stored row's status, then finds the matching log among
 * those the backend received.
 */
package com.ralrotix.statistics;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralrotix.database.EventDatabaseManager;
import com.ralrotix.database.EventInfo;
import com.ralrotix.savemoney.Await;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /** The status of the saved event of this product, or -1; Room refuses the main thread. */
    private static int savedStatus(String productId) {
        // An event matches when its JSON holds the product id in quotes, so product-14 does not
        // also match product-145. Only the first match is returned.
        FutureTask<Integer> read = new FutureTask<>(() -> {
            for (EventInfo info : EventDatabaseManager.getInstance().getDao().getAll()) {
                if (info.getEventJson().contains("\"" + productId + "\"")) return info.getStatus();
            }
            return -1;
        });
        new Thread(read).start();
        try {
            // get blocks until the background read ends, and any failure in the read becomes an
            // AssertionError.
            return read.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTrackedEventIsSavedUploadedAndMarked() {
        EventTracker.trackClick("product-14", "home", "banner", "x", null, "z");
        EventTracker.getInstance().saveEvents();
        Await.until(() -> savedStatus("product-14") == EventTracker.STATUS_UPLOADED);
        JsonObject sent = null;
        for (JsonObject log : BackendServer.start().statLogs()) {
            if (log.toString().contains("\"product-14\"")) sent = log;
        }
        assertEquals("click", sent.get("logType").getAsString());
        assertEquals("z", sent.get("param2").getAsString());
        // param1 was null when tracked, and the sent log leaves the key out entirely instead of
        // sending a null.
        assertEquals(false, sent.has("param1"));
    }
}
