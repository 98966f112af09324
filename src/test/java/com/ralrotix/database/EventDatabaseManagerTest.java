/*
 * Checks that an EventInfo inserted through EventDatabaseManager can be found, updated and
 * deleted. Every database call runs on one worker thread. An assertion that fails inside the task
 * comes back through Future.get as an ExecutionException and fails the test. find scans getAll for
 * the row whose event JSON matches exactly.
 */
package com.ralrotix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Tracked events kept in tracker_event.db as EventTracker keeps them, on a worker thread. */
@RunWith(RobolectricTestRunner.class)
public class EventDatabaseManagerTest {

    /**
     * Returns the first row with that exact JSON, or null if no row has it.
     */
    private static EventInfo find(String json) {
        for (EventInfo info : EventDatabaseManager.getInstance().getDao().getAll()) {
            if (json.equals(info.getEventJson())) return info;
        }
        return null;
    }

    @Test
    public void eventsRoundTripThroughEventDao() throws Exception {
        String json = "{\"event\":\"room_round_trip\"}";
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            // get() blocks the test until the task finishes, so the test cannot pass before the
            // assertions inside it have run.
            worker.submit(() -> {
                EventDatabaseManager db = EventDatabaseManager.getInstance();
                EventInfo info = new EventInfo();
                info.setEventJson(json);
                info.setExtraFieldOne("one");
                db.insertAll(Collections.singletonList(info));

                // stored is the row read back from the database rather than the inserted object,
                // so update and delete receive the row as it was stored.
                EventInfo stored = find(json);
                assertEquals("one", stored.getExtraFieldOne());
                // A new row is expected to start with status 0. After setStatus(1) and update,
                // reading it again must show 1.
                assertEquals(0, stored.getStatus());
                stored.setStatus(1);
                db.update(stored);
                assertEquals(1, find(json).getStatus());
                db.delete(stored);
                assertNull(find(json));
                return null;
            }).get();
        } finally {
            // shutdown in finally lets the worker thread end even when the task throws.
            worker.shutdown();
        }
    }
}
