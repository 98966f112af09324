package com.ralrotix.savemoney.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ralrotix.account.AccountManager;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginActivityTest;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.my.view.GenderDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 24: nickname and gender changes from the settings page reach the server and show. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newNicknameIsSavedOnTheServerAndShownHereAndOnTheTab() {
        String oldNick = LoginFirst.as("13900002001").getUser_info().getNick_name();
        Activity tab = MyFragmentTest.showTab(); // settings opens from the tab's settings icon
        Await.until(() -> oldNick.equals(MyFragmentTest.text(tab, R.id.tv_name)));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_nick_name).performClick();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ModifyNameActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity modify = Robolectric.buildActivity(ModifyNameActivity.class, request.intent).setup().get();
        EditText name = firstEditText(modify.getWindow().getDecorView());
        assertEquals("the current name is offered for editing", oldNick, name.getText().toString());
        name.setText("  小明  ");
        ((ViewGroup) name.getParent()).getChildAt(1).performClick();
        Await.until(modify::isFinishing);
        assertEquals("小明", MyFragmentTest.serverUser().getNick_name());

        shadowOf(settings).receiveResult(request.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小明", MyFragmentTest.text(settings, R.id.setting_nick_name));
        Activity tabAgain = MyFragmentTest.showTab();
        Await.until(() -> "小明".equals(MyFragmentTest.text(tabAgain, R.id.tv_name)));
    }

    @Test
    public void emptyNicknameIsRefusedWithoutARequest() {
        String oldNick = LoginFirst.as("13900002002").getUser_info().getNick_name();
        Intent intent = new Intent().putExtra("nick_name", oldNick);
        Activity modify = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        EditText name = firstEditText(modify.getWindow().getDecorView());
        name.setText("   ");
        ((ViewGroup) name.getParent()).getChildAt(1).performClick();
        assertFalse(modify.isFinishing());
        assertEquals(oldNick, MyFragmentTest.serverUser().getNick_name());
    }

    @Test
    public void chosenGenderIsSavedOnTheServerAndShown() {
        LoginFirst.as("13900002003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("未知", MyFragmentTest.text(settings, R.id.tv_gender));
        settings.findViewById(R.id.rl_gender_setting).performClick();
        Await.until(() -> settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GenderDialogFragment));
        DialogFragment dialog = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenderDialogFragment) {
                dialog = (DialogFragment) f;
            }
        }
        dialog.getDialog().findViewById(R.id.rl_girl).performClick();
        Await.until(() -> "女".equals(MyFragmentTest.text(settings, R.id.tv_gender)));
        Await.until(() -> MyFragmentTest.serverUser().getGender() == 1);
        assertEquals(1, AccountManager.getInstance().getGender());
    }

    @Test
    public void aTaobaoUserBindsAPhoneFromSettingsAndKeepsTheAccount() {
        String token = LoginFirst.asTaobao("tb-2004").getAccess_token();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("点击绑定手机号码", MyFragmentTest.text(settings, R.id.setting_bind_phone));
        settings.findViewById(R.id.setting_bind_phone_rl).performClick();
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        LoginActivityTest.submitWithCode(Robolectric.buildActivity(LoginActivity.class, bind).setup().get(), "13900002004");

        Await.until(() -> "13900002004".equals(MyFragmentTest.text(settings, R.id.setting_bind_phone)));
        UserInfo user = MyFragmentTest.serverUser();
        assertEquals("13900002004", user.getPhone_number());
        assertEquals("tb-2004", user.getTaobao_special_id());
        assertEquals(token, AccountManager.getInstance().getAccessToken());
    }
}
