/*
 * Runs the app's start-up path end to end in Robolectric. startMain builds the splash with the
 * policy agreed and drains the activity intents it starts until MainActivity has been requested,
 * plus the login page when logged out. It then builds MainActivity from that intent and waits for
 * two tabs. Tests drive taps, back presses, deep links and login dialogs, then read results from
 * the shadow application's started-intent queue, ShadowDialog and the backend's coin balances.
 * Waits go through until, which advances the main looper 100 ms per poll so posted delays can
 * elapse.
 */
package com.ralrotix.savemoney.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrotix.advertise.ui.SignDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.account.main.LoginActivityTest;
import com.ralrotix.account.main.fragment.BindPhoneDialogFragment;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.router.SchemeFilterActivity;
import com.ralrotix.savemoney.widget.MainTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * From the app's start: the splash (policy agreed) loads the stand-in's tabs
 * and opens MainActivity, which shows them; a tab tap switches the page, back shows the retention
 * dialog of exports/1006, whose tap goes back to its tab, a deep link with a go_to_tab action
 * selects its tab, and a logged-in start checks in, then shows the tab's guide pop-up within its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Await.until with the main looper's clock moving on, for the code's posted delays. */
    public static void until(BooleanSupplier condition) {
        // Each poll first moves the main looper clock 100 ms, so a step posted 40 ms ahead is seen
        // on the first poll and one 250 ms ahead on the third; Await.until decides how long
        // polling goes on.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private ActivityController<MainActivity> startMain() {
        // An empty hook leaves the served config as the splash loaded it.
        return startMain(() -> { });
    }

    /**
     * Splash -> the intents it starts (MainActivity, and over it, logged out, the login page) ->
     * (the served config loaded) MainActivity with the stand-in's tab list shown.
     */
    private ActivityController<MainActivity> startMain(Runnable configLoaded) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Agreeing the policy first keeps the splash from stopping at the policy dialog that a
        // first run otherwise shows.
        AppUtils.savePolicyAgreen();
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Map<String, Intent> next = new HashMap<>();
        // Started intents are drained on every poll and kept by class name, because reading
        // empties the queue and MainActivity and the login page may be requested in different
        // polls.
        until(() -> {
            for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
                next.put(started.getComponent().getClassName(), started);
            }
            // When logged out, the login page is expected as well, so waiting only for
            // MainActivity could move on before it.
            return next.containsKey(MainActivity.class.getName())
                    && (AccountManager.getInstance().isLoggedIn() || next.containsKey(LoginActivity.class.getName()));
        });
        // Runs after the splash has loaded the config and before MainActivity is built, so a
        // config change made here is already in place when MainActivity is set up.
        configLoaded.run();
        // Building from the splash's own intent keeps whatever extras the splash put on it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next.get(MainActivity.class.getName())).setup();
        MainTabView tabs = controller.get().findViewById(R.id.tab_view);
        // A count of two tabs marks the served tab list as applied to the view.
        until(() -> tabs.getTabCount() == 2);
        return controller;
    }

    @Test
    public void showsTheServedTabsAndSwitchesPageOnATap() {
        MainActivity activity = startMain().get();
        MainTabView tabs = activity.findViewById(R.id.tab_view);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // the stand-in serves 盲盒 / 我的; the built-in fallback would be 首页 / 我的
        assertEquals("盲盒", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("我的", String.valueOf(tabs.getTabAt(1).getText()));
        // The first tab starts selected; the tap on the second is waited on because the pager
        // switch may be posted.
        assertEquals(0, pager.getCurrentItem());
        tabs.getTabAt(1).view.performClick();
        until(() -> pager.getCurrentItem() == 1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    /** The MainActivity intent a served go_to_tab action started, with the tab to select. */
    private static Intent tabIntent() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        Intent tab = null;
        // Drains the whole queue and keeps the last intent carrying a tabName extra, skipping
        // intents without one; if none has it, the assertNotNull fails the test.
        for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
            if (started.hasExtra("tabName")) {
                tab = started;
            }
        }
        assertNotNull(tab);
        return tab;
    }

    @Test
    public void loggedOutTheMyTabsLoginOpensTheLoginPageAndItsSmsLoginShowsTheUser() {
        MainActivity activity = startMain().get();
        ((MainTabView) activity.findViewById(R.id.tab_view)).getTabAt(1).view.performClick();
        TextView name = activity.findViewById(R.id.tv_name);
        // Logged out, the My tab's name field must first show the logged-out text before it is
        // tapped.
        until(() -> "登录".equals(String.valueOf(name.getText())));
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // Clears intents left over from startMain, so the next one read is the tap's.
        shadowApp.clearNextStartedActivities();
        name.performClick();
        Intent login = shadowApp.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login page is built from the tap's own intent and submitted with an SMS code through
        // LoginActivityTest's helper.
        LoginActivityTest.submitWithCode(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13700000731");
        // The nickname is read from the account after login, so the test follows whatever name the
        // backend assigned.
        String nick = AccountManager.getInstance().getUserInfo().getNick_name();
        // the page reloads its tabs after a login: the tab's name is looked up again
        until(() -> nick.equals(String.valueOf(((TextView) activity.findViewById(R.id.tv_name)).getText())));
    }

    /** The served config with global_login on and the given loginType, as a server may switch it. */
    private static Runnable globalLogin(int loginType) {
        return () -> {
            // Round-trips the current config through a Gson tree so two fields can be set without
            // touching the rest, then saves it with saveConfigSync before startMain builds
            // MainActivity.
            JsonObject config = new Gson().toJsonTree(AppConfigInfo.getIntance().getConfig()).getAsJsonObject();
            config.getAsJsonObject("config_switch").addProperty("global_login", true);
            config.getAsJsonObject("config_constant").addProperty("loginType", loginType);
            AppConfigInfo.getIntance().saveConfigSync(new Gson().fromJson(config, ConfigBean.class));
        };
    }

    @Test
    public void withGlobalLoginTheAgreedAppOpensTheForcedLoginPage() {
        // With global login on and this loginType, a login intent flagged forceLogin is expected
        // among the intents started afterwards.
        startMain(globalLogin(3));
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] forced = new Intent[1];
        until(() -> {
            for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
                // Intents without the forceLogin flag are passed over; the last flagged one is
                // kept.
                if (started.getBooleanExtra("forceLogin", false)) {
                    forced[0] = started;
                }
            }
            return forced[0] != null;
        });
        assertEquals(LoginActivity.class.getName(), forced[0].getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forced[0]).setup().get();
        assertEquals("no way out but a login", View.GONE, login.findViewById(com.ralrotix.account.R.id.login_close).getVisibility());
    }

    @Test
    public void backPressShowsTheRetentionDialogWhoseTapGoesToItsTab() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        MainTabView tabs = activity.findViewById(R.id.tab_view);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        tabs.getTabAt(1).view.performClick();
        until(() -> pager.getCurrentItem() == 1);
        // Back on the second tab must not finish the activity; it adds the RetainShow dialog
        // fragment, which is waited for because fragment transactions commit later.
        activity.onBackPressed();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("RetainShow") != null);
        RetainDialogFragment retain = (RetainDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RetainShow");
        assertTrue(!activity.isFinishing());
        // The dialog's tap starts a MainActivity intent with a tab rather than moving the pager
        // itself; delivering it with newIntent brings the pager back to tab 0.
        retain.getView().findViewById(R.id.retain_look_tv).performClick();
        controller.newIntent(tabIntent());
        until(() -> pager.getCurrentItem() == 0);
    }

    /**
     * Collects every guide dialog ever shown, not only the latest, so a second showing of the
     * pop-up would be counted.
     */
    private static List<GuildDialog> guides() {
        List<GuildDialog> guides = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GuildDialog) guides.add((GuildDialog) dialog);
        }
        return guides;
    }

    @Test
    public void aLoggedInStartChecksInOnceThenShowsTheTabsGuideWithinItsLimit() {
        String phone = "13700002101";
        LoginFirst.as(phone);
        ActivityController<MainActivity> controller = startMain();
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        // A logged-in start shows the check-in dialog, and the check-in has credited 10 coins to
        // the phone's balance.
        until(() -> ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertEquals(10, BackendServer.start().coinsOf(phone));
        // Dismissing the check-in dialog lets the guide pop-up follow, and exactly one guide must
        // be on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_know_root).performClick();
        until(() -> guides().size() == 1 && guides().get(0).isShowing());
        GuildDialog guide = guides().get(0);
        // Tapping the guide picture closes it and starts a MainActivity intent for its tab, which
        // newIntent applies to reach tab 1.
        guide.findViewById(R.id.sdh_guild_pic).performClick();
        assertTrue(!guide.isShowing());
        controller.newIntent(tabIntent());
        until(() -> pager.getCurrentItem() == 1);
        // Closing the controller ends this MainActivity before the second start on the same day.
        controller.close();

        // a second start the same day: no check-in, and the pop-up (limit 1) was shown once
        MainActivity again = startMain().get();
        // Waits until the guide data has arrived, so the check that no second guide showed is not
        // made too early.
        until(() -> MainActivity.obtainViewModel(again).getAdvertiseGuideLiveData().getValue() != null);
        assertEquals(1, guides().size());
        assertEquals(10, BackendServer.start().coinsOf(phone));
    }

    @Test
    public void deepLinkWithAnActionOpensItsTab() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainTabView tabs = controller.get().findViewById(R.id.tab_view);
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.clearNextStartedActivities();
        String action = "{\"launch\":\"go_to_tab\",\"secondLaunch\":\"我的\"}";
        // The action JSON travels URL-encoded in the fragment after '#', which the scheme filter
        // has to decode.
        Uri uri = Uri.parse("shengdianhua://com.tuanzi.savemoney/main#" + URLEncoder.encode(action, "UTF-8"));
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        // the filter opens MainActivity, and the action opens it again with the tab to select
        Intent tab = null;
        // Every intent started, the plain one as well as the one with a tab, must target
        // MainActivity.
        for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            if (started.hasExtra("tabName")) {
                tab = started;
            }
        }
        assertNotNull(tab);
        assertEquals("我的", tab.getStringExtra("tabName"));
        // Delivering the tab intent to the running activity selects the named tab, index 1 here.
        controller.newIntent(tab);
        until(() -> pager.getCurrentItem() == 1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    /** A link naming an inner page (the test page) opens nothing; an action for it opens only the main screen. */
    @Test
    public void deepLinkToAnInnerPageOpensOnlyTheMainScreen() throws Exception {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.clearNextStartedActivities();
        Uri page = Uri.parse("shengdianhua://com.tuanzi.savemoney/main/testPage");
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, page)).setup();
        // A path naming the inner page directly starts no activity at all.
        assertNull(shadowApp.getNextStartedActivity());

        String action = "{\"launch\":\"/main/testPage\"}";
        Uri withAction = Uri.parse("shengdianhua://com.tuanzi.savemoney/main#" + URLEncoder.encode(action, "UTF-8"));
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, withAction)).setup();
        // Through an action, the same inner page yields exactly one started intent, for
        // MainActivity, and nothing after it.
        assertEquals(MainActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void taobaoAuthDialogLogsTheTaobaoUserInAsksForAPhoneAndTheTabShowsThem() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registers a package under that name with the shadow package manager, so the app sees it
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        MainActivity activity = startMain(globalLogin(1)).get(); // loginType 1: MainActivity shows the Taobao dialog
        // The account name set here is what the assertions expect back in the user's special id
        // and on the My tab; the finally block clears the property so later tests do not inherit
        // it.
        System.setProperty("taobao.account", "淘宝小王");
        try {
            // Waits until the "login" fragment exists and its dialog has been created, since the
            // login button is looked up inside that dialog.
            until(() -> activity.getSupportFragmentManager().findFragmentByTag("login") instanceof DialogFragment
                    && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login")).getDialog() != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login");
            dialog.getDialog().findViewById(com.ralrotix.account.R.id.tv_login).performClick();
            // After the dialog's login tap, a phone-binding dialog fragment has to follow.
            until(() -> activity.getSupportFragmentManager().findFragmentByTag("bind_phone") instanceof BindPhoneDialogFragment);
        } finally {
            System.clearProperty("taobao.account");
        }
        // The special id is the account name with a tb_ prefix.
        assertEquals("tb_淘宝小王", AccountManager.getInstance().getUserInfo().getTaobao_special_id());
        ((MainTabView) activity.findViewById(R.id.tab_view)).getTabAt(1).view.performClick();
        until(() -> "淘宝小王".equals(String.valueOf(((TextView) activity.findViewById(R.id.tv_name)).getText())));
    }
}
