/*
 * Checks that StatManager.logEvent sends an event that reaches BackendServer's stat log with its
 * position, function id and last extra argument. sent searches the collected logs for one
 * containing the quoted marker. The test polls it through Await because the upload happens off the
 * main thread.
 */
package com.ralrotix.base.stat;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralrotix.savemoney.Await;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    /**
     * The logs are reached through BackendServer.start() on each call. Quoting the marker keeps it
     * from matching inside a longer value such as "stat-module-140".
     */
    private static JsonObject sent(String marker) {
        for (JsonObject log : BackendServer.start().statLogs()) {
            if (log.toString().contains("\"" + marker + "\"")) return log;
        }
        return null;
    }

    @Test
    public void aLoggedEventReachesTheStatLog() {
        StatManager.getInstance().logEvent("click", "stat-module-14", "home", 2, "f1", "c1", "a", "b");
        Await.until(() -> sent("stat-module-14") != null);
        JsonObject log = sent("stat-module-14");
        // getAsString reads "2" whether the log holds the position as a number or as text. The
        // last argument "b" is expected under param1.
        assertEquals("2", log.get("position").getAsString());
        assertEquals("f1", log.get("functionid").getAsString());
        assertEquals("b", log.get("param1").getAsString());
    }
}
