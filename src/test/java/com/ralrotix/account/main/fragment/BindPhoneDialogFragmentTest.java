/*
 * Logs in through oneClickLogin, with the jverify.phone system property supplying the number. It
 * then opens the BindingPhoneFragment dialog on a LoginActivity and requests a code for a second
 * number. The server's code is typed into the same field that held that number. With no button tap
 * after the code, the test expects the bind to finish: the account must report the new number, the
 * success toast must have been shown, and the dialog must be gone.
 */
package com.ralrotix.account.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.R;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogFragmentTest {

    @Test
    public void theFourthCodeDigitAssociatesThePhone() {
        // A logged-in account (one-click login through the JVerify stand-in) binds a new number.
        List<Object> loginEvents = new ArrayList<>();
        Observer<Object> observer = loginEvents::add;
        LiveEventBus.get().with("login_success").observeForever(observer);
        // Cleared because the bus replays its last value to a new forever observer, as noted in
        // the other login tests.
        loginEvents.clear(); // the bus hands a new observer-forever the last value
        AppUtils.savePolicyAgreen();
        System.setProperty("jverify.phone", "13700000721");
        try {
            ARouter.getInstance().navigation(IAccountService.class).oneClickLogin(null);
            Await.until(() -> !loginEvents.isEmpty());
        } finally {
            // Cleared in finally, so the number does not stay set for later tests even if the wait
            // throws.
            System.clearProperty("jverify.phone");
        }
        // Drops the one-click login's event, so the later wait sees only the event from the bind.
        loginEvents.clear();

        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/account/BindingPhoneFragment").navigation();
        dialog.show(host.getSupportFragmentManager(), "bind");
        // Idles the main looper so the dialog's view exists before getView is called.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // This one EditText takes the phone number first and the code later.
        EditText input = root.findViewById(R.id.et_input).findViewById(R.id.et_phone_number);
        String phone = "13700000722";
        input.setText(phone);
        // The send control lives inside login_btn and is reached by its inner id, as on the login
        // page.
        root.findViewById(R.id.login_btn).findViewById(R.id.ll_phone_number).performClick();
        Await.until(() -> BackendServer.start().lastSmsCode(phone) != null);
        // No submit tap follows: filling in the code is what is expected to start the bind.
        input.setText(BackendServer.start().lastSmsCode(phone));
        Await.until(() -> !loginEvents.isEmpty());
        LiveEventBus.get().with("login_success").removeObserver(observer);

        assertEquals(phone, AccountManager.getInstance().getUserInfo().getPhone_number());
        assertTrue(ShadowToast.showedToast("手机关联成功"));
        // Passes if the dialog object is gone or is no longer showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
