/*
 * Drives the settings page through its real views and checks each change both on the server and on
 * screen. Every test first logs in, through LoginFirst, ARouterUtils or AccountManager, and then
 * builds SettingActivity. A row is tapped, and the page it starts is read from the activity's
 * shadow. That page is built by hand from the recorded intent, and its result is handed back with
 * receiveResult, because Robolectric launches no started activity itself. Await.until then polls
 * for the asynchronous server round trip. MyFragmentTest supplies the helpers that read the
 * server's copy of the user and build the My tab.
 */
package com.ralrotix.savemoney.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.Request;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.main.ImgCropActivity;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginActivityTest;
import com.ralrotix.base.bean.UserInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Nickname, gender and avatar changes from the settings page reach the server and show. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Depth-first search that checks a view before its children and visits children in index
     * order. It returns the first EditText found, or null when the tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Only a ViewGroup has children. Any other view that is not an EditText ends the branch
        // with null.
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

    /** A finger's tap at the middle of a view, as its window gets it (0 px tall, it misses). */
    static void tap(View view) {
        // With immediate set to true, a view below the fold is scrolled into the window first.
        // Otherwise its window coordinates could fall outside the visible area, and the touch
        // would go to another view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // scrolled to first
        // Runs the posted scroll and layout work so that the location read next is the one after
        // scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates. For example, a view at (100, 200) that is 300
        // by 50 px is touched at x = 250, y = 225.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events are sent to the root view rather than the target, so the normal hit test
        // decides which view receives them. A row that is covered, hidden or not clickable
        // therefore fails the test, where performClick would not.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // ACTION_UP comes at the same point 50 ms after ACTION_DOWN. That is far under the
        // long-press timeout, so the view sees a plain click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNicknameIsSavedOnTheServerAndShownHereAndOnTheTab() {
        // The nickname from before the change is taken from what LoginFirst.as returns for this
        // user.
        String oldNick = LoginFirst.as("13900002001").getUser_info().getNick_name();
        Activity tab = MyFragmentTest.showTab(); // settings opens from the tab's settings icon
        // Waits until the tab shows the old name, so the later wait for the new name proves that
        // the tab was updated.
        Await.until(() -> oldNick.equals(MyFragmentTest.text(tab, R.id.tv_name)));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.setting_user_name_rl));
        // The row must start ModifyNameActivity for a result. getNextStartedActivityForResult also
        // consumes the recorded start, so a later call sees only newer starts.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(ModifyNameActivity.class.getName(), request.intent.getComponent().getClassName());

        // Built from the very intent that settings sent, so the extras the page reads are those
        // that settings supplied.
        Activity modify = Robolectric.buildActivity(ModifyNameActivity.class, request.intent).setup().get();
        EditText name = firstEditText(modify.getWindow().getDecorView());
        assertEquals("the current name is offered for editing", oldNick, name.getText().toString());
        // The name is padded with spaces. The server later holds it without them, which shows the
        // page trims the input before saving.
        name.setText("  小明  ");
        ((ViewGroup) name.getParent()).getChildAt(1).performClick();
        // Saving waits for a server response, and the page closes only after that, so the test
        // polls instead of asserting at once.
        Await.until(modify::isFinishing);
        assertEquals("小明", MyFragmentTest.serverUser().getNick_name());

        // Hands the edit page's result code and data back to settings by hand, as the system
        // would. Without this, the nickname row would keep its old text.
        shadowOf(settings).receiveResult(request.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小明", MyFragmentTest.text(settings, R.id.setting_nick_name));
        // A freshly built tab must also load the new name, so the change is not just a view that
        // settings updated in place.
        Activity tabAgain = MyFragmentTest.showTab();
        Await.until(() -> "小明".equals(MyFragmentTest.text(tabAgain, R.id.tv_name)));
    }

    @Test
    public void emptyNicknameIsRefusedWithoutARequest() {
        String oldNick = LoginFirst.as("13900002002").getUser_info().getNick_name();
        // The test builds the intent itself, passing the current name as the nick_name extra that
        // the page reads.
        Intent intent = new Intent().putExtra("nick_name", oldNick);
        Activity modify = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        EditText name = firstEditText(modify.getWindow().getDecorView());
        // A value of only spaces is empty once trimmed, so the page must treat it like an empty
        // field.
        name.setText("   ");
        ((ViewGroup) name.getParent()).getChildAt(1).performClick();
        // The page neither closes nor saves, and the server still holds the old name.
        assertFalse(modify.isFinishing());
        assertEquals(oldNick, MyFragmentTest.serverUser().getNick_name());
    }

    @Test
    public void chosenGenderIsSavedOnTheServerAndShown() {
        LoginFirst.as("13900002003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Gender label of a fresh account, before any choice is made.
        assertEquals("未知", MyFragmentTest.text(settings, R.id.tv_gender));
        tap(settings.findViewById(R.id.rl_gender_setting));
        // The dialog is added through the fragment manager, possibly after a posted step, so the
        // test waits until it is among the fragments.
        Await.until(() -> settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GenderDialogFragment));
        DialogFragment dialog = null;
        // If more than one GenderDialogFragment were present, the last one in the list would be
        // used.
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

    /** What Glide has put into an image view: the model (here the address) of its completed request. */
    private static Object shownImage(View view) {
        // The view's tag under this id is where Glide keeps the request of the view target. A view
        // that Glide has never loaded into has no such tag.
        Request request = (Request) view.getTag(R.id.glide_custom_view_target_tag);
        // A missing or unfinished request gives null, so String.valueOf turns it into "null" and
        // the polling callers keep waiting.
        if (request == null || !request.isComplete()) {
            return null;
        }
        try {
            // getDeclaredField looks only at the request's own class, not at its superclasses. If
            // the class has no field named model, the ReflectiveOperationException becomes an
            // AssertionError.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedAndShownHereAndOnTheTab() throws Exception {
        LoginFirst.as("13900002004");
        ARouterUtils.newIMainService().initApplication(RuntimeEnvironment.getApplication()); // as agreeing to the policy does (the avatar folder)
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View avatar = settings.findViewById(R.id.setting_headImg);
        tap(avatar);
        Await.until(() -> settings.getSupportFragmentManager().findFragmentByTag("HeadImgDialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("HeadImgDialog");
        // The permission is granted before the choose-photo tap, so any permission check made
        // while the tap is handled already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(dialog.getDialog().findViewById(R.id.head_choose_photo));

        // the gallery answers with a picture; the cropper keeps its square
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 60 by 40 PNG written to a temp file is the picture the gallery returns. The file's URI
        // is its answer.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A RESULT_OK with the file URI as data makes settings go on to start the cropper for a
        // result, which the next line reads.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(ImgCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.crop_confirm).performClick();
        shadowOf(settings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The shown model changes from nothing to the uploaded address. Only an address containing
        // upload/image ends the wait, so a local-file preview would not.
        Await.until(() -> String.valueOf(shownImage(avatar)).contains("upload/image"));
        Object uploaded = shownImage(avatar);
        Activity tab = MyFragmentTest.showTab(); // the tab's account info, as the server now has it
        // The tab has to show the very same model object value as settings, i.e. the address the
        // server now stores.
        Await.until(() -> uploaded.equals(shownImage(tab.findViewById(R.id.avatar))));
    }

    @Test
    public void aTaobaoUserBindsAPhoneFromSettingsAndKeepsTheAccount() {
        String token = LoginFirst.asTaobao("tb-2004").getAccess_token();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Label shown while the account has no phone number bound.
        assertEquals("点击绑定手机号码", MyFragmentTest.text(settings, R.id.setting_bind_phone));
        tap(settings.findViewById(R.id.setting_bind_phone_rl));
        // The login page is started with plain startActivity, not for a result. No receiveResult
        // follows, so settings must learn of the binding some other way.
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), bind.getComponent().getClassName());
        LoginActivityTest.submitWithCode(Robolectric.buildActivity(LoginActivity.class, bind).setup().get(), "13900002005");

        // The row turns into the bound number while settings stays open.
        Await.until(() -> "13900002005".equals(MyFragmentTest.text(settings, R.id.setting_bind_phone)));
        UserInfo user = MyFragmentTest.serverUser();
        assertEquals("13900002005", user.getPhone_number());
        assertEquals("tb-2004", user.getTaobao_special_id());
        // The access token is unchanged, so binding a phone kept the session of the Taobao login
        // instead of replacing it.
        assertEquals(token, AccountManager.getInstance().getAccessToken());
    }

    @Test
    public void taobaoRowBindsTheAuthorizedAccountAndAnotherOnceUnbound() {
        LoginFirst.as("13900002006");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Await.until(() -> "待绑定".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        // Sets the JVM-wide property only around the tap. The finally block clears it even when
        // the wait throws, so no later test starts with it set.
        System.setProperty("taobao.account", "淘宝小李");
        try {
            tap(settings.findViewById(R.id.setting_bind_taobao_rl));
            Await.until(() -> ShadowToast.showedToast("淘宝绑定成功！"));
        } finally {
            System.clearProperty("taobao.account");
        }
        // The expected relation id is the account name with a tb_ prefix.
        assertEquals("tb_淘宝小李", MyFragmentTest.serverUser().getTaobao_relation_id());
        Await.until(() -> "淘宝小李".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));

        // unbound on its page, the row binds the account Taobao signs in now
        tap(settings.findViewById(R.id.setting_bind_taobao_rl));
        // A bound row starts UnBindTbActivity. The page is built from that intent, and its unbind
        // button is tapped.
        Activity page = Robolectric.buildActivity(UnBindTbActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        tap(page.findViewById(com.ralrotix.account.R.id.tb_unbind));
        // No result is delivered back, yet the row must return to its unbound label.
        Await.until(() -> "待绑定".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        System.setProperty("taobao.account", "淘宝小陈");
        try {
            tap(settings.findViewById(R.id.setting_bind_taobao_rl));
            Await.until(() -> "淘宝小陈".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        } finally {
            System.clearProperty("taobao.account");
        }
        assertEquals("tb_淘宝小陈", MyFragmentTest.serverUser().getTaobao_relation_id());
    }

    @Test
    public void boundTaobaoRowOpensThePageThatUnbindsIt() {
        // Records policy agreement before logging in with a Taobao user through the account
        // service.
        AppUtils.savePolicyAgreen();
        TaobaoUser taobaoUser = new TaobaoUser();
        taobaoUser.userid = "tb_u19";
        taobaoUser.nick = "淘宝小赵";
        // The flag is atomic because the login callback may run on a thread other than the one
        // that polls it.
        AtomicBoolean loggedIn = new AtomicBoolean();
        ARouterUtils.newAccountService().loginWithTaobaoUser(taobaoUser, new LoginCallback() {
            @Override
            public void onSuccess() {
                loggedIn.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Turns a failed login into a test failure carrying the server's message.
                throw new AssertionError(msg);
            }
        });
        Await.until(loggedIn::get);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Await.until(() -> "淘宝小赵".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
        tap(settings.findViewById(R.id.setting_bind_taobao_rl));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnBindTbActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UnBindTbActivity.class, next).setup().get();
        assertEquals("已绑定淘宝账号：淘宝小赵", MyFragmentTest.text(page, com.ralrotix.account.R.id.tb_account));
        // A direct click, not a tap, and the page must close once the unbind completes.
        page.findViewById(com.ralrotix.account.R.id.tb_unbind).performClick();
        Await.until(page::isFinishing);
        // After unbinding, the server keeps an empty relation id rather than the old one.
        assertEquals("", MyFragmentTest.serverUser().getTaobao_relation_id());
        Await.until(() -> "待绑定".equals(MyFragmentTest.text(settings, R.id.setting_bind_taobao)));
    }
}
