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
import com.ralrotix.account.main.UnBindTbActivity;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.my.view.GenderDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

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
    public void taobaoRowBindsTheAuthorizedAccountAndShowsIt() {
        LoginFirst.as("13900002004");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        Await.until(() -> "待绑定".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        System.setProperty("taobao.account", "淘宝小李");
        try {
            settings.findViewById(R.id.setting_bind_taobao_rl).performClick();
            Await.until(() -> ShadowToast.showedToast("淘宝绑定成功！"));
        } finally {
            System.clearProperty("taobao.account");
        }
        assertEquals("tb_淘宝小李", MyFragmentTest.serverUser().getTaobao_relation_id());
        Await.until(() -> "淘宝小李".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        controller.close(); // its account reload answers late, after this test
    }

    @Test
    public void boundTaobaoRowOpensThePageThatUnbindsIt() {
        AppUtils.savePolicyAgreen();
        TaobaoUser taobaoUser = new TaobaoUser();
        taobaoUser.userid = "tb_u19";
        taobaoUser.nick = "淘宝小赵";
        AtomicBoolean loggedIn = new AtomicBoolean();
        ARouterUtils.newAccountService().loginWithTaobaoUser(taobaoUser, new LoginCallback() {
            @Override
            public void onSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Await.until(loggedIn::get);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        Await.until(() -> "淘宝小赵".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        settings.findViewById(R.id.setting_bind_taobao_rl).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnBindTbActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UnBindTbActivity.class, next).setup().get();
        assertEquals("已绑定淘宝账号：淘宝小赵", MyFragmentTest.text(page, com.ralrotix.account.R.id.tb_account));
        page.findViewById(com.ralrotix.account.R.id.tb_unbind).performClick();
        Await.until(page::isFinishing);
        assertEquals("", MyFragmentTest.serverUser().getTaobao_relation_id());
        Await.until(() -> "待绑定".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        controller.close();
    }
}
