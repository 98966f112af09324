package com.ralrotix.base.stat;

import com.google.gson.JsonObject;
import com.ralrotix.savemoney.Await;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    @Test
    public void aLoggedEventReachesTheStatLog() {
        StatManager.getInstance().logEvent("click", "stat-module-14", "home", 2, "f1", "c1", "a", "b");
        Await.until(() -> {
            for (JsonObject log : BackendServer.start().statLogs()) {
                if ("stat-module-14".equals(log.get("ckModule").getAsString())) {
                    return "2".equals(log.get("position").getAsString()) && "b".equals(log.get("param1").getAsString());
                }
            }
            return false;
        });
    }
}
