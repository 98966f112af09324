/*
 * Follows the app's start-up chain under Robolectric. Each intent becomes an activity built
 * through Robolectric. The main looper's clock is then advanced so that delayed work fires, and
 * the next started intent becomes the next step. Rendering uses native graphics at 360x640 dp
 * xhdpi, so the decor view is 720x1280 px.
 */
package com.ralrotix.savemoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here (README: the start command). The Application is
 * built from the manifest, the launcher activity is launched and every activity it starts in turn
 * is launched too; the main looper runs for a few seconds, the class of each activity that comes
 * up is printed, and the screen (with its top dialog) is written to target/start-screen.png.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        // The start.seconds system property sets the steps per activity, 5 by default. Each step
        // sleeps 200 ms of real time and advances the looper clock one second, so a 5 s splash
        // delay passes in about 1 s of wall time.
        long seconds = Long.getLong("start.seconds", 5);
        // The 10-step cap ends a chain that keeps starting activities, and a null next intent ends
        // it early.
        for (int i = 0; i < 10 && intent != null; i++) {
            // asSubclass throws ClassCastException if the component named in the intent is not an
            // Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity is built with its intent so it sees the extras it was started with.
            top = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("activity: " + top.getClass().getName());
            for (long s = 0; s < seconds; s++) {
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The latest dialog may belong to an earlier activity, so it is used only if it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
        }
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        View root = top.getWindow().getDecorView();
        // The bitmap takes the size of the laid-out decor view of the last activity.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (screen != root) {
            // Alpha 0x99 black dims the activity under the dialog. The dialog is then centred by
            // shifting it half the size difference: a 300x200 view on a 720x1280 root is drawn at
            // (210, 540).
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - screen.getWidth()) / 2f, (root.getHeight() - screen.getHeight()) / 2f);
            screen.draw(canvas);
        }
        // The relative path resolves against the working directory.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
