/*
 * Application class that, on creation, installs the app's fixed ConfigManger settings. Then, only
 * in the main process, it starts networking, routing, background work and a main-thread handler.
 * attachBaseContext stores the application in ContextUtil before MultiDex is installed, so later
 * code can reach a context. Device ID registration, avatar path setup and debug performance tools
 * wait until the user has agreed to the policy, while NTP time setup runs on every start on a
 * separate thread. Most init steps catch and print their own exceptions, so a failure in one does
 * not stop the next.
 */
package com.ralrotix.savemoney.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import common.util.log.Logger;
import core.net.http.RetrofitProvider;
import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.avatar.AvatarManager;
import com.ralrotix.base.consts.ConfigManger;
import com.ralrotix.base.consts.IConfig;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.DeviceOAIDUtils;
import com.ralrotix.base.utils.DeviceUtils;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.performance.PerformanceMonitor;
import com.ralrotix.push.PushHelper;
import com.ralrotix.statistics.EventTracker;
import com.ralrotix.truetime.NtpClock;
import com.ralrotix.web.X5Initializer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Keep
public class MyApplicationLike extends Application {

    private int activityNumber = 0;


    /**
     * 关闭Android P弹窗
     */

    private void closeAndroidPDialog() {
        // This step only loads PackageParser$Package and opens its String constructor; a failure
        // is printed and the second step still runs.
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = clazz.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets mHiddenApiWarningShown to true on the current ActivityThread through
            // reflection, so the hidden-API warning counts as already shown; any reflection
            // failure is printed and ignored.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到出口IP
     */

    private void getNetIpAddress() {
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                Machine.GetNetIp();
                // The runnable removes itself from the global work thread once GetNetIp returns.
                ThreadUtils.removeFromGlobalWorkThread(this);
            }
        });
    }


    /**
     * 初始化路由
     */
    private void initARouter() {
        ARouter.init(getApplication());
        // init runs in every build; only debug mode adds ARouter's debug and log output.
        if (TestUtil.isDebugMode()) {
            ARouter.openDebug();  // 开启调试模式
            ARouter.openLog();     // 打印日志
        }

    }

    /**
     * 初始化友盟和推送
     */
    private void initAdverte() {
        try {
            // Both calls share one try, so a failure in initUMeng also skips PushHelper.init.
            initUMeng();
            PushHelper.init(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化头像路径
     */
    private void initBugly() {
        try {
            AvatarManager.getInstance().init(getApplication());
            Logger.debug("AppInitTools", "Application init avatar path");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLifecleCallbacks() {
    }

    /**
     * 初始化第三方时间
     */
    private void initTrueTime() {
        try {
            // Host, logging, preference storage and the connection timeout are set before
            // initialize; an IOException from initialize is printed and time setup is abandoned.
            NtpClock.build().withNtpHost("ntp.aliyun.com").withLoggingEnabled(false).withSharedPreferences(getApplication()).withConnectionTimeout(31428).initialize();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initTaoBao() {
    }


    /**
     * 初始化友盟
     */
    private void initUMeng() {
        com.ralrotix.base.stat.StatHelper.INSTANCE.init(getApplication());
    }

    private void initWork() {
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(
            Application.ActivityLifecycleCallbacks callback) {
        // Forwards to this Application's own registration, since getApplication() returns this
        // object.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // ContextUtil gets this application before MultiDex.install, so it is filled from the
        // earliest callback; the base context itself goes to MultiDex.
        ContextUtil.get().initContext(getApplication());
        MultiDex.install(base);
    }

    /**
     * 异步初始化
     */
    public void initAsync() {
        // Before the policy is agreed, OAID registration and avatar setup are skipped; when they
        // run, they run on the calling thread.
        if (AppUtils.getIsAgreenPolicy()) {
            Logger.debug("APPINIT", "首次不进来");
            DeviceOAIDUtils.register();
            initBugly();
        }
        // A new cached pool is created on each call and given a single task.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Performance tools need both the agreed policy and debug mode; NTP setup runs
                    // either way, and any exception in the task is printed.
                    if (AppUtils.getIsAgreenPolicy()) {
                        if (TestUtil.isDebugMode()) {
                            initPerformanceTools();
                        }
                        Logger.debug("APPINIT", "首次不进来");
                    }
                    initTrueTime();
                    Logger.debug("APPINIT", "首次不进来11111");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set in every process and before the next line reads getAppId, since it comes ahead of
        // the main-process check.
        ConfigManger.setConfig(new IConfig() {
            @Override
            public int getAppId() {
                return 17430;
            }

            @Override
            @NotNull
            public String getAppType() {
                return "card";
            }

            @Override
            public int getWalletFunId() {
                return 1;
            }

            @Override
            @NotNull
            public int getCouponFunId() {
                return 36;
            }

            @Override
            public boolean needAppUpdate() {
                return false;
            }

            @Override
            @NotNull
            public String getPackageName() {
                return getApplication().getPackageName();
            }

            @Override
            @NotNull
            public String getUrlPrePath() {
                return "card_service";
            }

            @Override
            @NotNull
            public String getUrlCoin() {
                return "card_service/common?appid=3&funid=27&isapp=1";
            }

            @Override
            @NotNull
            public String getUrlWaitToGet() {
                return "card_service/common?appid=3&funid=40&isapp=1";
            }
        });
        Logger.debug("MyApplicationLike", "产品id：" + ConfigManger.getConfig().getAppId());
        // Only the main process runs the init chain; other processes end with a log line.
        if (DeviceUtils.isAppMainProcess(getApplication())) {//主进程
            // The IP lookup is queued first and runs on the worker thread while the remaining
            // steps continue here.
            getNetIpAddress();
            initRetrofit2();
            Logger.setDebug(TestUtil.isDebugMode());
            initARouter();
            initAsync();//异步处理部分
            ThreadUtils.initMainHandler();
            closeAndroidPDialog();
            Logger.debug("APPTAGSDK", "第一次初始化主进程");
        } else {
            Logger.debug("APPTAGSDK", "多次初始化");
        }
    }

    private Application getApplication() {
        // Returns this object, which the helpers receive as the Application.
        return this;
    }

    /**
     * 初始化X5内核
     */
    private void initX5() {
        try {
            X5Initializer.initX5(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化网络请求组件
     */
    private void initRetrofit2() {
        try {
            // A failure in any of these three calls skips the ones after it, because they share
            // one try.
            NetWorkManager.getInstance().init();
            RetrofitProvider.getInstance().init();
            EventTracker.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化性能参数
     *
     */
    private void initPerformanceTools() {
        PerformanceMonitor.init(getApplication());
    }
}
