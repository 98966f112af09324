/*
 * Checks what happens when JPush messages arrive and are opened. Delivered notifications and
 * custom messages are saved in MessageDatabase and read back by their server id, and IPushService
 * returns a notification's text. A second arrival of the same notification adds no row. Opening a
 * notification starts the launcher, and also MainActivity on a named tab when its extras carry a
 * routing action. JPushInterface's deliver and open calls drive the receiver, and started
 * activities are read from the application's shadow.
 */
package com.ralrotix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.push.bean.MessageInfo;
import com.ralrotix.push.database.MessageDatabase;
import com.ralrotix.savemoney.Await;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deliveredMessagesAreSavedAndReadBack() {
        // The extras JSON carries msg_id, time and response_params. The saved row keeps time as a
        // long and response_params as raw JSON text.
        NotificationMessage notification = JPushInterface.deliverNotification(app, "Sale", "Boxes half price",
                "{\"msg_id\":\"srv-1\",\"time\":1700000000000,\"response_params\":{\"launch\":\"go_to_tab\"}}");
        // Lookups use notification.msgId, the id of this delivery.
        MessageInfo saved = MessageDatabase.getInstance(app).getMessageDao().getByServerId(notification.msgId);
        assertEquals("Sale", saved.getTitle());
        assertEquals(1700000000000L, saved.getTime());
        // The nested object comes back as compact JSON text, so this assertion depends on its
        // exact form.
        assertEquals("{\"launch\":\"go_to_tab\"}", saved.getResponseParams());
        IPushService push = ARouter.getInstance().navigation(IPushService.class);
        assertEquals("Boxes half price", push.getNotifyItemTip(notification.msgId));

        // A custom message: the extras' title wins over the message's own, the text fills content.
        CustomMessage custom = JPushInterface.deliverCustomMessage(app, "own title", "hello", "{\"title\":\"Extras title\"}");
        MessageInfo message = MessageDatabase.getInstance(app).getMessageDao().getByServerId(custom.messageId);
        assertEquals("Extras title", message.getTitle());
        assertEquals("hello", message.getContent());
        // The count is taken after both deliveries, so the repeat below is compared with a table
        // that already holds them.
        int count = MessageDatabase.getInstance(app).getMessageDao().getAll().size();

        // A second delivery of the same notification is not saved twice.
        new PushMessageReceiver().onNotifyMessageArrived(app, notification);
        assertEquals(count, MessageDatabase.getInstance(app).getMessageDao().getAll().size());
    }

    @Test
    public void openingANotificationStartsTheLauncherAndRoutesItsAction() {
        NotificationMessage notification = JPushInterface.deliverNotification(app, "Mine", "Open your page",
                "{\"response_params\":{\"launch\":\"go_to_tab\",\"secondLaunch\":\"mine\"}}");
        JPushInterface.openNotification(app, notification);
        List<String> started = new ArrayList<>();
        Intent[] tab = new Intent[1];
        // Each poll drains every started intent, so the order in which the launcher and the tab
        // arrive does not matter. The intent with a tabName extra is the one kept.
        Await.until(() -> { // ARouter's interceptors run on a worker before the tab opens
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
                if (next.hasExtra("tabName")) {
                    tab[0] = next;
                }
            }
            // Two activities are expected: the launcher and MainActivity for the tab.
            return started.size() >= 2;
        });
        // The launcher class is taken from the package manager's launch intent, so it follows the
        // manifest.
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        assertTrue(started.contains(launcher));
        assertEquals("com.ralrotix.savemoney.main.MainActivity", tab[0].getComponent().getClassName());
        assertEquals("mine", tab[0].getStringExtra("tabName"));
    }

    @Test
    public void openingANotificationWithoutExtrasStartsTheLauncher() {
        // With null extras there is no action to route.
        NotificationMessage notification = JPushInterface.deliverNotification(app, "Hello", "No extras", null);
        JPushInterface.openNotification(app, notification);
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        // Only the next started intent is read, with no Await, so the launcher is expected to
        // start synchronously on open.
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
