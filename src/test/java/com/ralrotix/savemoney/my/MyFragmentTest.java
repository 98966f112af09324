/*
 * Tests the my tab (MyFragment), hosted alone in an AppCompatActivity, and the settings page's
 * logout dialog. showTab adds the fragment and calls onShown; serverUser fetches the current user
 * through MainRemoteDataSource; text reads a TextView's text. The tests check the logged-in header
 * and module row, each user's magic stones after policy consent, logout emptying the account, the
 * push row when notifications are off, and that cancel or close on the exit dialog keeps the
 * login. Every check waits with Await.until on view text or adapter counts, because loading runs
 * asynchronously.
 */
package com.ralrotix.savemoney.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.account.AccountManager;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.home.box.BoxResultActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The my tab logged in and, after logout from the settings page, logged out. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** The logged-in user as the server now has it (shop_core/user/get). */
    static UserInfo serverUser() {
        // The task's loading type names the request. On success the callback stores the bean in an
        // AtomicReference so that the polling thread sees it; on failure it throws AssertionError
        // from inside the callback.
        Task task = new Task();
        task.setLoadingType("loading_user_info");
        AtomicReference<UserInfoBean> result = new AtomicReference<>();
        new MainRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set((UserInfoBean) data);
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        // Blocks until the callback has stored a result.
        Await.until(() -> result.get() != null);
        return result.get().getUserInfo();
    }

    static String text(Activity activity, int id) {
        // String.valueOf turns the CharSequence into a String for equals; the cast throws
        // ClassCastException if the id is not a TextView.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The tab as MainActivity shows it: the fragment in its activity, then onShown. */
    static FragmentActivity showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment fragment = MyFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist when onShown runs on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onShown();
        return host;
    }

    @Test
    public void loggedInTabShowsTheUsersNicknamePhoneAndBalance() {
        String nick = LoginFirst.as("13900001001").getUser_info().getNick_name();
        FragmentActivity tab = showTab();
        // Both values are awaited together, so none of the assertions below runs against a
        // half-filled header.
        Await.until(() -> nick.equals(text(tab, R.id.tv_name)) && "0.00".equals(text(tab, R.id.tv_balance)));
        // The phone number shows its first three and last four digits with four stars between
        // them; for example, 13900001001 becomes 139****1001.
        assertEquals("139****1001", text(tab, R.id.tv_phone_number));
        assertEquals("查看明细", text(tab, R.id.tv_magic_detail));
        // the server's module is a row of the list; a tap runs its action
        RecyclerView list = tab.findViewById(R.id.my_recycler_view);
        // The served list has one module, and the first child of its row is the title text.
        Await.until(() -> list.getChildCount() == 1);
        TextView module = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("生活权益", module.getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("com.ralrotix.web.CommonWebViewActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterConsentOnAFirstRunTheTabShowsEachUsersMagicStones() {
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idles the looper so the splash shows its policy dialog, whose agree button is then
        // tapped. isMagicInit becoming true is the signal that setup after consent has finished.
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivityTest.tap(ShadowDialog.getLatestDialog().findViewById(com.ralrotix.account.R.id.policy_agreen)); // 同意
        Await.until(AccountManager.getInstance()::isMagicInit);

        LoginFirst.as("13900007001");
        FragmentActivity first = showTab();
        // A newly logged-in user starts with 0 stones.
        Await.until(() -> "0".equals(text(first, R.id.tv_magic_value)));
        // the second user recycles a box: the stones the stand-in now holds for that user
        LoginFirst.as("13900007002");
        // The second user gets a paid box order, loads its detail and submits its recycle, which
        // credits stones. The backend's balance becomes the expected text, and it must not be 0,
        // or the check could not tell the two users apart.
        Bundle order = new Bundle();
        order.putString("orderId", BoxResultActivityTest.paidOrder(1));
        BoxResultActivityTest.call("mainhome_fragment_get_box_order_detail", order);
        BoxResultActivityTest.call("mainhome_fragment_submit_box_recycle", order);
        String stones = String.valueOf(BackendServer.start().balanceOf("13900007002"));
        assertNotEquals("0", stones);
        // A fresh tab for the second user must show that user's balance, not the first user's 0.
        FragmentActivity second = showTab();
        Await.until(() -> stones.equals(text(second, R.id.tv_magic_value)));
    }

    @Test
    public void logoutFromSettingsEmptiesTheAccountAndTheTabShowsLoggedOut() {
        String nick = LoginFirst.as("13900001002").getUser_info().getNick_name();
        FragmentActivity tab = showTab();
        Await.until(() -> nick.equals(text(tab, R.id.tv_name)));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("退出登录", text(settings, R.id.tv_login_button));
        SettingActivityTest.tap(settings.findViewById(R.id.tv_login_button));
        Await.until(() -> settings.getSupportFragmentManager().findFragmentByTag("exitDialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("exitDialog");
        View confirm = dialog.getDialog().findViewById(R.id.tv_confirm);
        // The confirm button must be at least 48 dp tall, which is 48 times the display density in
        // pixels; for example, 144 px at density 3.0.
        assertTrue("as tall as a finger", confirm.getHeight() >= 48 * confirm.getResources().getDisplayMetrics().density);
        // Confirming logs out. The tab opened earlier must then switch to the logged-out name
        // without being rebuilt.
        SettingActivityTest.tap(confirm);

        Await.until(() -> "登录".equals(text(tab, R.id.tv_name)));
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertNull(AccountManager.getInstance().getUserInfo());
        assertEquals("登录查看明细", text(tab, R.id.tv_magic_detail));
        assertEquals("登录", text(settings, R.id.tv_login_button));
        // the tab opened logged out gets its page too, not the error view
        FragmentActivity again = showTab();
        Await.until(() -> again.findViewById(R.id.no_data_view).getVisibility() == View.GONE);
        assertEquals("登录", text(again, R.id.tv_name));
    }

    @Test
    public void withNotificationsOffThePushRowLeadsTheListAndItsCloseRemovesIt() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the list holds two items: the push row first, then the module.
        shadowOf(manager).setNotificationsEnabled(false);
        LoginFirst.as("13900001004");
        RecyclerView list = showTab().findViewById(R.id.my_recycler_view);
        Await.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // Waits one more second of real time so the repeated load has finished before row 0 is
        // read; reading earlier could pick up a row that the reload replaces.
        long settled = System.currentTimeMillis() + 1000; // the page loads again once the user and the account info arrive
        Await.until(() -> System.currentTimeMillis() > settled);
        View row = list.getChildAt(0);
        assertEquals("开启消息通知", ((TextView) ((ViewGroup) row.findViewById(R.id.mine_noti_open_lt)).getChildAt(0)).getText().toString());
        // The push row's close button removes it, leaving one item.
        row.findViewById(R.id.mine_noti_open_close).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancellingOrClosingTheExitDialogKeepsTheAccount() {
        LoginFirst.as("13900001003");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs the same flow twice, once with the cancel button and once with the close icon. Each
        // pass waits for the dialog to be removed, so that the next tap opens a new one.
        for (int choice : new int[] {R.id.tv_cacel, R.id.iv_close}) {
            SettingActivityTest.tap(settings.findViewById(R.id.tv_login_button));
            Await.until(() -> settings.getSupportFragmentManager().findFragmentByTag("exitDialog") != null);
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("exitDialog");
            SettingActivityTest.tap(dialog.getDialog().findViewById(choice));
            Await.until(() -> settings.getSupportFragmentManager().findFragmentByTag("exitDialog") == null);
        }
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("退出登录", text(settings, R.id.tv_login_button));
    }
}
