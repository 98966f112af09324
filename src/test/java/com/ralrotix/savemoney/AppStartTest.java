/*
 * Checks that on a first run SplashActivity shows AgreePolicyDialog. It confirms the application
 * is a MyApplicationLike and clears the static first-launch flag. It then starts the splash and
 * idles the main looper so posted work runs, and finally reads the latest dialog.
 */
package com.ralrotix.savemoney;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunShowsThePolicyDialog() {
        // This holds only if Robolectric built the application from the manifest's class or a
        // subclass of it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplicationLike);
        // isNoFirstLaunch is static, so an earlier test in the same JVM may have set it. false
        // makes this launch count as the first.
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreePolicyDialog);
        assertTrue(dialog.isShowing());
    }
}
