/*
 * Logs in a user and runs AdTracker.doTask with the check-in task JSON twice. The first run must
 * succeed off the main thread, credit 10 coins on BackendServer and leave a SignDialog showing.
 * The second run must fail with the server's message and leave the balance at 10.
 */
package com.ralrotix.advertise.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ralrotix.advertise.ui.SignDialog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.LoginFirst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The check-in as MainActivity's auto check-in runs it: AdTracker.doTask -> check_in -> SignDialog. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {
    /**
     * taskId 1 with an empty taskExtra; the same string is sent both times.
     */
    private static final String CHECK_IN = "{\"taskId\":\"1\",\"taskExtra\":{},\"home\":\"homeSelect\"}";

    /**
     * Folds every outcome into one string: ok, a marker text if success arrived on the main
     * thread, or the failure message.
     */
    private String checkIn(Activity activity) {
        AtomicReference<String> result = new AtomicReference<>();
        new AdTracker().doTask(activity, CHECK_IN, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                // the HTTP call runs off the main thread, as a device requires
                result.set(Looper.myLooper() == Looper.getMainLooper() ? "on the main thread" : "ok");
            }

            @Override
            public void onLoadingFailed(String msg) {
                result.set(msg);
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void checkInGivesItsCoinsOnceADay() {
        String phone = "13700001201";
        // LoginFirst.as logs this number in before any task runs, so the coins go to this user.
        LoginFirst.as(phone);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("ok", checkIn(activity));
        assertEquals(10, BackendServer.start().coinsOf(phone));
        // The latest dialog Robolectric recorded must be the SignDialog, and it must still be
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SignDialog);
        assertTrue(dialog.isShowing());

        // The repeat's only result is the failure message; the balance check below confirms
        // nothing more was credited.
        assertEquals("今天已经签到过了", checkIn(activity));
        assertEquals(10, BackendServer.start().coinsOf(phone));
    }
}
