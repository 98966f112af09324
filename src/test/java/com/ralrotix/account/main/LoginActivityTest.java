package com.ralrotix.account.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.savemoney.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<Object> loginEvents = new ArrayList<>();
    private final Observer<Object> loginObserver = loginEvents::add;
    private LoginActivity activity;

    @Before
    public void setUp() {
        LiveEventBus.get().with("login_success").observeForever(loginObserver);
        loginEvents.clear(); // the bus hands a new observer-forever the last value
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        LiveEventBus.get().with("login_success").removeObserver(loginObserver);
    }

    private String sendCode(String phone) {
        type(R.id.login_phone_input, phone);
        View send = activity.findViewById(R.id.login_send_code).findViewById(R.id.ll_phone_number);
        assertTrue("11 digits enable sending", send.isEnabled());
        send.performClick();
        Await.until(() -> BackendServer.start().lastSmsCode(phone) != null);
        return BackendServer.start().lastSmsCode(phone);
    }

    private void type(int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.et_phone_number)).setText(text);
    }

    @Test
    public void smsCodeFromTheServerLogsIn() {
        String phone = "13700000701";
        type(R.id.login_code_input, sendCode(phone));
        View submit = activity.findViewById(R.id.login_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        Await.until(() -> activity.isFinishing());
        assertEquals(1, loginEvents.size());
        assertEquals(phone, AccountManager.getInstance().getUserInfo().getPhone_number());
        assertFalse(AccountManager.getInstance().getAccessToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        String phone = "13700000702";
        String code = sendCode(phone);
        type(R.id.login_code_input, "0000".equals(code) ? "1111" : "0000");
        activity.findViewById(R.id.login_submit).performClick();
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertTrue(loginEvents.isEmpty());
        assertTrue("the login can be retried", activity.findViewById(R.id.login_submit).isEnabled());
    }
}
