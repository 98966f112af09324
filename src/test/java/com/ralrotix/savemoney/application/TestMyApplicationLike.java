/*
 * Test application that prepares process-wide state before MyApplicationLike.onCreate runs and
 * tears a test's screens down in onTerminate. onCreate starts BackendServer, installs an RxJava
 * schedule hook that counts unfinished tasks, and tracks live activities. It also seeds ARouter's
 * route cache and resets static fields left by earlier tests. It then calls super and points
 * ARouter's static context at this instance. onTerminate waits for the Rx count to reach zero and
 * closes every tracked activity before the base terminate.
 */
package com.ralrotix.savemoney.application;

import android.app.Activity;
import android.os.Bundle;

import com.ralrotix.savemoney.Await;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Robolectric takes Test + the manifest's application class, in the same package, as the
 * application under test. Before MyApplicationLike.onCreate runs ARouter.init, this does what the
 * register plugin does on a device (the route table), and starts the backend stand-in that the
 * app's base-URL setting points at. When the test is over, it ends the screens the test started.
 */
public class TestMyApplicationLike extends MyApplicationLike {
    /** Rx tasks scheduled and not yet run to their end: the app's network calls with their callbacks. */
    private static final AtomicInteger rxWork = new AtomicInteger();
    /** Activities created in this test and not yet destroyed. */
    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void onCreate() {
        // Called first, so the server is up before anything in super.onCreate sends a request.
        BackendServer.start();
        if (RxJavaPlugins.getScheduleHandler() == null) { // once per JVM, as the plugins are static
            // Each scheduled Runnable is wrapped. The count goes up when the task is scheduled and
            // down in finally when it ends, even if it throws. The counter is static like the
            // hook, so it stays correct across applications.
            RxJavaPlugins.setScheduleHandler(task -> {
                rxWork.incrementAndGet();
                return () -> {
                    try {
                        task.run();
                    } finally {
                        rxWork.decrementAndGet();
                    }
                };
            });
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                screens.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                screens.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // Must come before super.onCreate, which runs ARouter.init and reads this cache.
        RobolectricARouter.seedRouteCache(this);
        // The app's bus is static too: a new application starts with no channels, as the app does.
        try {
            // The field is looked up by name, so renaming it in LiveDataBus makes start-up fail
            // with an IllegalStateException.
            java.lang.reflect.Field channels = com.ralrotix.base.bus.LiveDataBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((java.util.Map<?, ?>) channels.get(com.ralrotix.base.bus.LiveDataBus.get())).clear();
            // so is the debounce of taps, while the clock restarts with each test
            java.lang.reflect.Field lastClick = com.ralrotix.base.utils.Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // The field is static, hence setLong(null, ...). With Robolectric's clock starting at
            // about 100 ms, the first tap comes 600 ms after the stored time.
            lastClick.setLong(null, -500);
            // and the flag of a guide pop-up that an earlier test left open
            com.ralrotix.savemoney.main.GuildDialog.isShowing = false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after the route cache and the static resets are in place.
        super.onCreate();
        // ARouter.init runs once per JVM (static state outlives each test's application): point
        // ARouter at this test's application, which context-less navigation starts activities from.
        try {
            // _ARouter is ARouter's internal class. mContext is static, hence set(null, this).
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric terminates the application after each test: what the test's screens still load
     * is awaited (the app disposes no call), then each screen is closed through its controller, so
     * nothing of this test (an observer, a late answer) runs inside the next one.
     */
    @Override
    public void onTerminate() {
        // Await idles the main looper while it waits, so the callbacks of counted tasks also land.
        // Work still unfinished after 10 s fails the test.
        Await.until(() -> rxWork.get() == 0);
        // Iterates over a copy because closing fires onActivityDestroyed, which removes the
        // activity from screens.
        for (Activity screen : new ArrayList<>(screens)) {
            // The activity's Robolectric shadow keeps the controller that built it in a field
            // named "controller". close takes the activity through its remaining lifecycle steps.
            ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(screen), "controller");
            controller.close();
        }
        // The base terminate runs last, after every screen is closed.
        super.onTerminate();
    }
}
