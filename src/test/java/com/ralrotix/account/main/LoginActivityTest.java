/*
 * Drives LoginActivity's real views under Robolectric against BackendServer. It types into the
 * phone and code inputs, taps send and submit, and counts login_success posts with a forever
 * observer. submitWithCode is public and static so other tests can log in through the real page.
 * Each test builds a fresh activity, but the event bus and AccountManager outlive a single test.
 * That is why setUp clears the recorded events, tearDown removes the observer, and each test uses
 * a different number.
 */
package com.ralrotix.account.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Every value posted to login_success while a test runs. A successful login is expected to add
     * exactly one.
     */
    private final List<Object> loginEvents = new ArrayList<>();
    private final Observer<Object> loginObserver = loginEvents::add;
    private LoginActivity activity;

    @Before
    public void setUp() {
        LiveEventBus.get().with("login_success").observeForever(loginObserver);
        loginEvents.clear(); // the bus hands a new observer-forever the last value
        // setup() takes the new activity through create, start and resume, so its views are ready
        // to use.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Without this, the forever observer would keep collecting events in later tests run in
        // the same process.
        LiveEventBus.get().with("login_success").removeObserver(loginObserver);
    }

    /**
     * The phone and send controls are compound views, so the text field and the button are found
     * inside them by their inner ids. Returns the code the server recorded for this number once it
     * appears.
     */
    private static String sendCode(Activity activity, String phone) {
        type(activity, R.id.login_phone_input, phone);
        View send = activity.findViewById(R.id.login_send_code).findViewById(R.id.ll_phone_number);
        // Fails here if typing the number did not enable the send control.
        assertTrue("11 digits enable sending", send.isEnabled());
        send.performClick();
        // Polls BackendServer rather than the screen, because the code reaches the test only
        // through the server's record.
        Await.until(() -> BackendServer.start().lastSmsCode(phone) != null);
        return BackendServer.start().lastSmsCode(phone);
    }

    /**
     * Every input, the code input included, is reached as the inner et_phone_number of the given
     * container id.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.et_phone_number)).setText(text);
    }

    /** On the login page: types the number, asks for a code, types the server's code and taps the button. */
    public static void submitWithCode(Activity activity, String phone) {
        // sendCode runs first, so the typed code is the one just issued for this number.
        type(activity, R.id.login_code_input, sendCode(activity, phone));
        View submit = activity.findViewById(R.id.login_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Success is detected by the activity finishing; the login event is checked afterwards by
        // the caller.
        Await.until(activity::isFinishing);
    }

    @Test
    public void smsCodeFromTheServerLogsIn() {
        String phone = "13700000701";
        submitWithCode(activity, phone);
        // Exactly one event is expected; two would mean the login was announced twice.
        assertEquals(1, loginEvents.size());
        assertEquals(phone, AccountManager.getInstance().getUserInfo().getPhone_number());
        assertFalse(AccountManager.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        String phone = "13700000702";
        String code = sendCode(activity, phone);
        // Same choice as in sendCode's callers: 0000, or 1111 when the server sent 0000, so the
        // code is always wrong.
        type(activity, R.id.login_code_input, "0000".equals(code) ? "1111" : "0000");
        activity.findViewById(R.id.login_submit).performClick();
        // The refusal is shown as a toast, and the wait ends only on the server's exact text.
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(loginEvents.isEmpty());
        assertTrue("the login can be retried", activity.findViewById(R.id.login_submit).isEnabled());
    }

    @Test
    public void aPastedCodeFillsTheFourCells() {
        // Four digits set at once should spread one per cell; the first and last cells are
        // checked.
        type(activity, R.id.login_code_input, "1234");
        View cells = activity.findViewById(R.id.login_code_input);
        assertEquals("1", ((TextView) cells.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("4", ((TextView) cells.findViewById(R.id.tv_four)).getText().toString());
    }

    @Test
    public void tappingResendDuringTheCountdownKeepsOneSecondTicks() {
        // sendCode starts the countdown; the next tap happens while it is still running.
        sendCode(activity, "13700000704");
        View button = activity.findViewById(R.id.login_send_code);
        button.findViewById(R.id.ll_verify_code).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One idle second later the label must read (29), one tick below 30; a second timer
        // running alongside would have shown a lower value.
        assertEquals("(29)", ((TextView) button.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aTaobaoDialogOpenedAgainAfterALogoutStaysOpen() {
        AppUtils.savePolicyAgreen();
        // A plain host activity, so the dialog is not tied to LoginActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment first = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment").navigation();
        first.show(host.getSupportFragmentManager(), "login");
        TaobaoUser user = new TaobaoUser();
        user.userid = "tb-0703";
        LoginActivity.obtainViewModel(host).bindTaobaoUser(user); // as the dialog does once Taobao hands over the user
        Await.until(() -> loginEvents.size() == 1 && !first.isAdded()); // the login closes it

        // After logout the events are cleared, so the final check shows that reopening the dialog
        // logs nobody in by itself.
        ARouterUtils.newIMainService().logout();
        loginEvents.clear();
        DialogFragment again = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment").navigation();
        again.show(host.getSupportFragmentManager(), "login");
        // Idles the main looper so the show transaction has run before isAdded and isShowing are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isAdded() && again.getDialog().isShowing());
        assertTrue(loginEvents.isEmpty());
    }
}
