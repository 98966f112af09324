/*
 * Lets tests wait for work that finishes on other threads while posted callbacks still run on the
 * main looper.
 */
package com.ralrotix.savemoney;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds: network answers arrive on worker threads. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        // The deadline is wall-clock time, 10 000 ms from now. A condition that already holds
        // skips the loop and gets only the final idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 20 ms sleep gives worker threads time to post their answers between looper
                // drains.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the awaited answer posted to the main looper before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
