/*
 * Runs a rewarded video through AdManager and records each listener callback as a short word in
 * events. After one idle, the first test expects show, loaded and exposed in that order, then
 * reward and close after two more seconds of simulated time. The second test releases the manager
 * between those two steps and expects nothing more to arrive.
 */
package com.ralrotix.advertise.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ralrotix.advertise.listener.DefaultAdListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.base.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A rewarded video through AdManager over the stand-in ad network. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Callbacks in the order they arrive; the lists compared below depend on that order.
     */
    private final List<String> events = new ArrayList<>();

    private final DefaultAdListener recorder = new DefaultAdListener() {
        @Override
        public void onAdShow(Object obj) {
            events.add("show");
        }

        @Override
        public void onAdLoaded(Object obj) {
            events.add("loaded");
        }

        @Override
        public void onAdExposed(Object obj) {
            events.add("exposed");
        }

        @Override
        public void onAdCompleted(Object obj) {
            events.add("reward");
        }

        @Override
        public void onAdDismiss(Object obj) {
            events.add("close");
        }

        // Any error adds error, which makes both expected lists fail.
        @Override
        public void onAdError(String msg) {
            events.add("error");
        }
    };

    /**
     * A fresh AdConfigBean is parsed from JSON through GsonUtil on every call.
     */
    private static AdConfigBean config() {
        return GsonUtil.fromJson("{\"adType\":1,\"spaceId\":\"video_1\"}", AdConfigBean.class);
    }

    @Test
    public void rewardedVideoRunsLoadedExposedRewardClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = new AdManager();
        // show is called before load, with a null second argument, and its callback is recorded
        // first.
        manager.show(activity, null);
        manager.load(config(), recorder);
        // idle runs only tasks that are already due, so reward and close stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "loaded", "exposed"), events);

        // Advancing the clock two seconds lets the delayed reward and close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("show", "loaded", "exposed", "reward", "close"), events);
    }

    @Test
    public void releasedAdNeverRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = new AdManager();
        manager.show(activity, null);
        manager.load(config(), recorder);
        shadowOf(Looper.getMainLooper()).idle();
        // Released after exposure; advancing the clock afterwards must add no callbacks.
        manager.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("show", "loaded", "exposed"), events);
    }
}
