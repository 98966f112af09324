/*
 * Checks in Robolectric that a first launch of SplashActivity shows the AgreePolicyDialog, also
 * after the splash is recreated. Each test first sets the static isNoFirstLaunch flag to false, so
 * the splash treats the run as a first launch whatever an earlier test left in it.
 */
package com.ralrotix.savemoney;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ralrotix.account.main.AgreePolicyDialog;
import com.ralrotix.savemoney.application.MyApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsThePolicyDialog() {
        // Confirms Robolectric built the app's own application class, so the splash runs with the
        // app's start-up code.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationLike);
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs work the splash posted to the main looper before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePolicyDialog);
        assertTrue(dialog.isShowing());
    }

    /** Turning the device while the policy dialog shows recreates the splash, which shows the dialog again. */
    @Test
    public void recreatedSplashShowsThePolicyDialogAgain() {
        SplashActivity.isNoFirstLaunch = false;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated splash must stay open rather than finish, and the latest dialog, the one
        // the new instance showed, must be on screen.
        assertFalse(splash.get().isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
