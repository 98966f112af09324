/*
 * Drives the app's IAdverService in Robolectric. A task's coin reward is credited once and
 * announced on the event bus's taskSuccess channel, and a rewarded-video task credits its reward
 * and toasts it. A video request whose ads all fail reports a single failure to the caller. Each
 * test collects taskSuccess events from setUp to tearDown, and uses Await.until to wait for
 * results that arrive asynchronously.
 */
package com.ralrotix.advertise.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.LoginFirst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Task rewards through the app's IAdverService (AdvertiseTaskService) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseTaskServiceTest {
    /**
     * Looked up once per test instance through ARouter's navigation by interface, so the tests
     * reach the implementation the router has registered.
     */
    private final IAdverService service = ARouter.getInstance().navigation(IAdverService.class);
    private final List<Object> taskSuccess = new ArrayList<>();
    private final Observer<Object> observer = taskSuccess::add;

    @Before
    public void setUp() {
        // observeForever needs no lifecycle owner, so events are collected until tearDown removes
        // the observer; left in place, it would keep adding to a finished test's list.
        LiveEventBus.get().with("taskSuccess").observeForever(observer);
        taskSuccess.clear(); // the bus hands a new observer-forever the last value
    }

    @After
    public void tearDown() {
        LiveEventBus.get().with("taskSuccess").removeObserver(observer);
    }

    /**
     * Blocks until either callback fires, returning the success JSON as a string or the failure
     * message prefixed with "failed: ", so a test compares one string whichever way the call went.
     */
    private String addGoldCoin(int taskId) {
        AtomicReference<String> result = new AtomicReference<>();
        service.addGoldCoin(taskId, "", new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object json) {
                result.set((String) json);
            }

            @Override
            public void onLoadingFailed(String msg) {
                result.set("failed: " + msg);
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void completedTaskCreditsItsRewardOnce() {
        String phone = "13700001202";
        LoginFirst.as(phone);
        // The first claim of task 2 returns a rewardValue of 20, lifts the backend balance for the
        // phone from 0 to 20, and brings exactly one taskSuccess event.
        assertTrue(addGoldCoin(2).contains("\"rewardValue\":\"20\""));
        assertEquals(20, BackendServer.start().coinsOf(phone));
        assertEquals(1, taskSuccess.size());

        // A repeat claim of the same task fails with the backend's message, and neither the
        // balance nor the event count moves.
        assertEquals("failed: 任务已完成", addGoldCoin(2));
        assertEquals(20, BackendServer.start().coinsOf(phone));
        assertEquals(1, taskSuccess.size());
    }

    @Test
    public void rewardedVideoTaskReportsItsReward() {
        String phone = "13700001203";
        LoginFirst.as(phone);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service.launchTask(activity, "{\"taskId\":\"7\",\"taskExtra\":{\"loading_content\":\"loading\"},"
                + "\"ad_config_list\":[{\"adType\":1,\"spaceId\":\"video_7\"}]}");
        // Moves the main looper's clock two seconds on, so delayed steps of the task launch can
        // run before the wait on the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits for both the credited 5 coins and the bus event, since either one alone does not
        // show the reward flow finished.
        Await.until(() -> BackendServer.start().coinsOf(phone) == 5 && !taskSuccess.isEmpty());
        assertEquals("完成任务奖励 +5", ShadowToast.getTextOfLatestToast());
    }

    /** The page closes before its video shows: both listed ads fail, and the page hears of it once. */
    @Test
    public void videoAdsThatAllFailReportOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> failures = new ArrayList<>();
        service.playAdVideo(activity, "{\"ad_config_list\":[{\"adType\":1,\"spaceId\":\"video_1\"},"
                + "{\"adType\":1,\"spaceId\":\"video_2\"}]}", "", new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object state) {
            }

            @Override
            public void onLoadingFailed(String msg) {
                failures.add(msg);
            }
        });
        // Finishing the activity before the looper runs leaves no video able to show, so both
        // listed configs fail; the assertion then demands exactly one VideoError, not one per ad.
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("VideoError"), failures);
    }
}
