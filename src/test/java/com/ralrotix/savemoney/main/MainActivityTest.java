package com.ralrotix.savemoney.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.main.fragment.BindPhoneDialogFragment;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.router.SchemeFilterActivity;
import com.ralrotix.savemoney.widget.MainTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job 4, 6 and 41 from the app's start: the splash (policy agreed) loads the stand-in's tabs and
 * opens MainActivity, which shows them; a tab tap switches the page, back shows the retention
 * dialog of exports/1006, and a deep link with a go_to_tab action selects its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Await.until with the main looper's clock moving on, for the code's posted delays. */
    public static void until(BooleanSupplier condition) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Splash -> the intent it starts -> MainActivity with the stand-in's tab list shown. */
    private ActivityController<MainActivity> startMain() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        AppUtils.savePolicyAgreen();
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowApp.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainTabView tabs = controller.get().findViewById(R.id.tab_view);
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
        assertEquals(0, pager.getCurrentItem());
        tabs.getTabAt(1).view.performClick();
        until(() -> pager.getCurrentItem() == 1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    @Test
    public void backPressShowsTheRetentionDialog() {
        MainActivity activity = startMain().get();
        activity.onBackPressed();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("RetainShow") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("RetainShow") instanceof RetainDialogFragment);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void deepLinkWithAnActionOpensItsTab() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainTabView tabs = controller.get().findViewById(R.id.tab_view);
        ViewPager pager = controller.get().findViewById(R.id.view_pager);
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        shadowApp.clearNextStartedActivities();
        String action = "{\"launch\":\"go_to_tab\",\"secondLaunch\":\"我的\"}";
        Uri uri = Uri.parse("shengdianhua://com.tuanzi.savemoney/main#" + URLEncoder.encode(action, "UTF-8"));
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        // the filter opens MainActivity, and the action opens it again with the tab to select
        Intent tab = null;
        for (Intent started; (started = shadowApp.getNextStartedActivity()) != null; ) {
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            if (started.hasExtra("tabName")) {
                tab = started;
            }
        }
        assertNotNull(tab);
        assertEquals("我的", tab.getStringExtra("tabName"));
        controller.newIntent(tab);
        until(() -> pager.getCurrentItem() == 1);
        assertTrue(tabs.getTabAt(1).isSelected());
    }

    @Test
    public void taobaoAuthDialogLogsTheTaobaoUserInAsksForAPhoneAndTheTabShowsThem() {
        MainActivity activity = startMain().get();
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        System.setProperty("taobao.account", "淘宝小王");
        try {
            DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/account/TaoBaoAuthFragment").navigation();
            dialog.show(activity.getSupportFragmentManager(), "login");
            until(() -> dialog.getDialog() != null);
            dialog.getDialog().findViewById(com.ralrotix.account.R.id.tv_login).performClick();
            until(() -> activity.getSupportFragmentManager().findFragmentByTag("bind_phone") instanceof BindPhoneDialogFragment);
        } finally {
            System.clearProperty("taobao.account");
        }
        assertEquals("tb_淘宝小王", AccountManager.getInstance().getUserInfo().getTaobao_special_id());
        ((MainTabView) activity.findViewById(R.id.tab_view)).getTabAt(1).view.performClick();
        until(() -> "淘宝小王".equals(String.valueOf(((TextView) activity.findViewById(R.id.tv_name)).getText())));
    }
}
