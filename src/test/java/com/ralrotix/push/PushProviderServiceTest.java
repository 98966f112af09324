/*
 * Checks that IPushService.registerPush obtains a JPush registration id and sends it to the
 * backend with the channel name. registration searches BackendServer's recorded push registrations
 * for one whose client_id matches, and the test waits for it with Await.
 */
package com.ralrotix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushProviderServiceTest {

    /**
     * Entries without client_id are skipped, so only registrations that carry an id can match.
     */
    private static JsonObject registration(String clientId) {
        for (JsonObject reg : BackendServer.start().pushRegistrations().values()) {
            if (reg.has("client_id") && clientId.equals(reg.get("client_id").getAsString())) {
                return reg;
            }
        }
        return null;
    }

    @Test
    public void registrationSendsTheChannelsIdToTheBackend() {
        // The policy agreement is saved before registerPush is called, and the test keeps that
        // order.
        AppUtils.savePolicyAgreen();
        IPushService push = ARouter.getInstance().navigation(IPushService.class);
        push.registerPush();
        // The id is read straight after registerPush, so it must be available at once, and the
        // service must report the same id.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(id.isEmpty());
        assertEquals(id, push.getRegistrationId());
        Await.until(() -> registration(id) != null);
        // The backend entry's channel must equal JPushHelper.CHANNEL_NAME.
        assertEquals(JPushHelper.CHANNEL_NAME, registration(id).get("channel").getAsString());
    }
}
