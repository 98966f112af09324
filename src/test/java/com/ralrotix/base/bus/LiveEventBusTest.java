/*
 * Checks that PermissionActivity's observer on the "agreeUserPolicy" channel ignores a value set
 * before it subscribed and reacts to one posted afterwards from another thread. The main looper is
 * idled after each step so that queued deliveries run before the page's finishing state is read.
 */
package com.ralrotix.base.bus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralrotix.account.main.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The policy page closes on the "agreeUserPolicy" event that AgreePolicyDialog sends. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventBusTest {

    @Test
    public void observerGetsEventsSentAfterItSubscribedOnly() throws Exception {
        // The test thread is Robolectric's main thread, so setValue stores the value at once. The
        // page built afterwards must not finish on it.
        LiveEventBus.get().with("agreeUserPolicy").setValue(true); // an earlier page's answer
        Activity page = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());

        // postValue from a separate thread queues the value on the main looper. join makes sure
        // the post has happened before the looper is idled.
        Thread sender = new Thread(() -> LiveEventBus.get().with("agreeUserPolicy").postValue(true));
        sender.start();
        sender.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
