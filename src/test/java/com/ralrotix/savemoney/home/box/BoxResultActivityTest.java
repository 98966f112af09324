/*
 * Opens BoxResultActivity with boxId, type and orderId extras. Type -1 with no order is try-play;
 * 1 or 5 with an order id shows a paid order. open idles the main looper past the delayed load.
 * call runs any MainRemoteDataSource request synchronously and is reused by other test classes.
 * paidOrder submits an order and marks it paid on the server. Playback goes through
 * ShadowMediaPlayer: each test sets the media length, fires surfaceCreated on the fake surface
 * holder by hand, and moves the main looper clock forward to pass the screen's timed steps.
 */
package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.ralrotix.savemoney.home.bean.PayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The open-result screen (/main/boxResultPage): try-play, and a paid order's result, coupons and recycling. */
@RunWith(RobolectricTestRunner.class)
public class BoxResultActivityTest {

    private static BoxResultActivity open(String boxId, int type, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxResultActivity.class)
                .putExtra("boxId", boxId).putExtra("type", type).putExtra("orderId", orderId);
        BoxResultActivity activity = Robolectric.buildActivity(BoxResultActivity.class, intent).setup().get();
        // 200 ms of idle time is enough to cover the load that is posted 100 ms after create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the load starts 100 ms after create
        return activity;
    }

    /**
     * Empty until the result arrives, so tests poll it until it is non-empty.
     */
    private static String boxTitle(BoxResultActivity activity) {
        return activity.mBinding.boxTitle.getText().toString();
    }

    /** The asset video's length in ms, from its mp4 header (mvhd, version 0), as the host's player reads it. */
    private static int videoLength(String asset) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            byte[] mp4 = new byte[in.available()];
            new DataInputStream(in).readFully(mp4);
            // ISO_8859_1 maps every byte to exactly one char, so the index of "mvhd" in the string
            // is its byte offset in the file.
            int mvhd = new String(mp4, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            ByteBuffer header = ByteBuffer.wrap(mp4);
            // From the box type at offset mvhd, version-0 fields follow: version and flags at +4,
            // creation at +8, modification at +12, timescale at +16, duration at +20. ByteBuffer
            // reads them big-endian, as mp4 stores them. The length is duration*1000/timescale;
            // for example, 9000 at a timescale of 1000 gives 9000 ms. The 1000L keeps the product
            // in a long.
            return (int) (header.getInt(mvhd + 20) * 1000L / header.getInt(mvhd + 16));
        }
    }

    /** Try-play has no skip button: the box shows after 9 s, a tap plays the video to its end, then the item shows. */
    @Test
    public void tryPlayDrawsAProductOfTheBoxAndShowsItsReward() throws IOException {
        int length = videoLength("openbox.mp4");
        // The shadow player reports the asset's real length, so completion fires when the real
        // video would end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length, 0));
        BoxResultActivity activity = open("101", -1, null);
        Await.until(() -> !boxTitle(activity).isEmpty()
                && ShadowDialog.getLatestDialog() instanceof RewardDialog);
        // The title is used as the assertion message, so a failure shows which product was drawn.
        assertTrue(boxTitle(activity), Arrays.asList("小熊摆件", "钥匙扣", "限定手办", "隐藏款手办").contains(boxTitle(activity)));
        SurfaceView surface = (SurfaceView) activity.mBinding.videoLayout.getChildAt(0);
        // Robolectric never creates surfaces on its own, so the callbacks are fired by hand to let
        // the activity attach its player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertEquals(View.GONE, activity.mBinding.jump.getVisibility());
        // 9.1 s takes the clock just past the 9 s after which the box shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9100));
        Await.until(() -> activity.mBinding.openBox.getVisibility() == View.VISIBLE);
        activity.mBinding.openBox.performClick();
        // Moving the clock forward by the video's length makes the player complete, which hides
        // the video and shows the reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(length));
        assertEquals(View.GONE, activity.mBinding.videoLayout.getVisibility());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("通用2.00元抵扣券", ((TextView) reward.findViewById(R.id.title_text)).getText().toString());
    }

    /**
     * A failure stores the error message as the result, so a caller casting to a bean gets
     * ClassCastException on failure instead of null.
     */
    public static Object call(String loadingType, Bundle bundle) {
        Task task = new Task();
        task.setLoadingType(loadingType);
        task.setObject(bundle);
        AtomicReference<Object> result = new AtomicReference<>();
        new MainRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                result.set(errorMsg);
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    /** A box-101 order of one or five boxes, paid by the test's own call on the backend stand-in. */
    public static String paidOrder(int orderType) {
        Bundle order = new Bundle();
        order.putString("boxId", "101");
        order.putInt("orderType", orderType);
        String orderId = ((PayBean) call("mainhome_fragment_submit_box_order", order)).getOrderId();
        // markPaid has to succeed, or every later step would be working with an unpaid order.
        assertTrue(BackendServer.start().markPaid(orderId));
        return orderId;
    }

    @Test
    public void aPaidOrderShowsItsResultAndRecyclingCreditsTheBalance() {
        String phone = "13800000802";
        LoginFirst.as(phone);
        String orderId = paidOrder(1);

        BoxResultActivity activity = open("101", 1, orderId);
        Await.until(() -> !boxTitle(activity).isEmpty());
        // Opening the order credits nothing, so the later balance check measures only what
        // recycling adds.
        assertEquals(0, BackendServer.start().balanceOf(phone));
        activity.mBinding.jump.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CouponDialog); // the welfare coupon its opening gave

        activity.mBinding.tvRecovery.performClick();
        Dialog recovery = ShadowDialog.getLatestDialog();
        assertTrue(recovery instanceof RecoveryDialog);
        TextView amount = recovery.findViewById(R.id.amount_text);
        // The pattern matches only a positive whole number with no leading zero, so the wait ends
        // once the served amount is shown, not an empty text or 0.
        Await.until(() -> amount.getText().toString().matches("[1-9][0-9]*"));
        recovery.findViewById(R.id.confirm_button).performClick();
        Await.until(() -> activity.isFinishing());
        // The balance must equal the amount shown; for example, a dialog showing 120 leaves the
        // balance at 120.
        assertEquals(Integer.parseInt(amount.getText().toString()), BackendServer.start().balanceOf(phone));
        assertEquals(BoxRecycleSuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Skipping the video before the order has arrived: the result still shows when it does. */
    @Test
    public void skippingBeforeTheOrderArrivesStillShowsTheResult() {
        LoginFirst.as("13800018102");
        // The intent is built here instead of through open, so jump can be clicked before the
        // delayed load has even started.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxResultActivity.class)
                .putExtra("boxId", "101").putExtra("type", 1).putExtra("orderId", paidOrder(1));
        BoxResultActivity activity = Robolectric.buildActivity(BoxResultActivity.class, intent).setup().get();
        activity.mBinding.jump.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the load starts 100 ms after create
        Await.until(() -> !boxTitle(activity).isEmpty());
    }

    /** Coming back to the screen while the video plays: its surface is made again and the video goes on. */
    @Test
    public void comingBackDuringTheVideoKeepsItPlaying() {
        // A 20 s video is still playing after the short idles below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        BoxResultActivity activity = open("101", -1, null);
        // EMULATE makes calls made in a wrong player state behave as on a device instead of being
        // silently ignored, so a bad second start would show.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's player
        SurfaceView surface = (SurfaceView) activity.mBinding.videoLayout.getChildAt(0);
        // Two rounds stand for the first show and for coming back. Idling after each round runs
        // whatever the surface callbacks posted.
        for (int shown = 0; shown < 2; shown++) {
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    /** Five boxes: reopening the second one replaces it in place; the order still holds five items. */
    @Test
    public void reopeningOneOfFiveBoxesReplacesThatItem() {
        LoginFirst.as("13800000807");
        Bundle card = new Bundle();
        // Reopen card 1 is received first, because the test waits for the reopen button to become
        // visible.
        card.putInt("reopenCardId", 1);
        call("mainhome_fragment_receive_reopencard", card);
        BoxResultActivity activity = open("101", 5, paidOrder(5));
        Await.until(() -> activity.items != null && activity.mBinding.tvReopen.getVisibility() == android.view.View.VISIBLE);
        // The references are kept so items can be compared by identity after the reopen.
        BoxOrderBean.ItemListBean first = activity.items.get(0);
        BoxOrderBean.ItemListBean second = activity.items.get(1);

        activity.mBinding.tvReopen.performClick();
        // Selects the second box, submits, confirms in the newest dialog, and skips the video.
        activity.mBinding.boxCheckbox2.performClick();
        activity.mBinding.tvSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        activity.mBinding.jump.performClick();
        // Polls until position 1 holds a different object, which means the replacement has
        // arrived.
        Await.until(() -> activity.items.get(1) != second);
        assertEquals(5, activity.items.size());
        // Identity checks: the first item is the same object, and the old second item is no longer
        // anywhere in the list.
        assertTrue(activity.items.get(0) == first && !activity.items.contains(second));
    }
}
