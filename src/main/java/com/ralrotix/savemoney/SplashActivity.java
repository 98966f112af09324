/*
 * Runs the launch screen. On a first launch it shows a policy dialog until the user agrees. It
 * then observes config loading from SplashViewHolder; once config arrives, it opens the main page
 * and, after a short delay, starts a one-click login, a login request or a start advert before
 * finishing itself. A process-wide static flag stops a duplicate splash screen stacked on a
 * running task. Static flags on StartAdvertiseActivity, MainActivity and BlackLoginActivity are
 * set here as shared state.
 */
package com.ralrotix.savemoney;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import common.util.log.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.AgreePolicyDialog;
import com.ralrotix.account.main.BlackLoginActivity;
import com.ralrotix.account.verify.FileUtils;
import com.ralrotix.account.verify.JVerifyInitializer;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.permissions.PermissionCallback;
import com.ralrotix.base.permissions.PermissionDialog;
import com.ralrotix.base.permissions.PermissionHelper;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.data.MainLocalDataSource;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.main.AdLauncher;
import com.ralrotix.savemoney.main.MainActivity;
import com.ralrotix.savemoney.main.StartAdvertiseActivity;

@Route(path = "/main/splashPage")
public class SplashActivity extends AppCompatActivity {
    private SplashViewHolder viewHolder;
    private static final String TAG = "SplashActivity";
    public AgreePolicyDialog mAndPolicyDialog;
    private PermissionHelper permissionHelper;
    /**
     * Holds the same object as this, so inner callbacks can pass the activity without
     * SplashActivity.this.
     */
    private Activity activity;

    /**
     * Static flag lives for the whole process, so a second SplashActivity over the running app
     * (not the root of its task) closes itself at once.
     */
    public static boolean isNoFirstLaunch = false;

    /**
     * The delay given to runInUIThreadDelay before the follow-up step that runs once the main page
     * has been started.
     */
    public static final int LAUNCH_DELAY = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The flag is set before any layout work. A splash that starts its task again (recreated,
        // or relaunched after leaving before the main page) runs anew.
        if (isNoFirstLaunch && !isTaskRoot()) {
            finish();
            return;
        }
        isNoFirstLaunch = true;
        StatusBarUtil.setFullScreen(SplashActivity.this);
        setContentView(R.layout.activity_splash);
        Logger.log(TAG, "SplashActivity！开始进来");

        // On a new activity instance the field is always null here, so each instance builds its
        // holder over a TasksRepository with remote and local sources.
        if (viewHolder == null) {
            TasksRepository tasksRepository =
                    new TasksRepository(
                            getApplicationContext(),
                            new MainRemoteDataSource(),
                            new MainLocalDataSource());
            viewHolder = new SplashViewHolder(this.getApplication(), tasksRepository);
        }
        // Without prior agreement, config observation is deferred: the "agreeUserPolicy" bus event
        // calls observeViewModel. The dialog is created once and is not shown again while it is
        // visible.
        if (!AppUtils.getIsAgreenPolicy()) {
            observeAgreePolicy();
            if (null == mAndPolicyDialog) mAndPolicyDialog = new AgreePolicyDialog(activity);
            if (!mAndPolicyDialog.isShowing()) {
                mAndPolicyDialog.show();
            }
        } else {
            observeViewModel();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the policy dialog only when it exists. When the policy was
        // already agreed, the dialog is never created, so nothing is forwarded.
        if (mAndPolicyDialog != null) {
            mAndPolicyDialog.dispatchPermissionResult(requestCode, permissions, grantResults);
        }
    }

    private void observeViewModel() {
        // Tab list changes are only logged; navigation is driven solely by the config LiveData.
        viewHolder.getTabListLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean agree) {
                Logger.log(TAG, "SplashActivity！getTabList");
            }
        });
        viewHolder.getConfigLiveData().observe(this, new Observer<ConfigBean>() {
            @Override
            public void onChanged(ConfigBean configBean) {
                // Pre-login verification starts only when the policy is agreed and isNeedJgLogin
                // holds. startNextPage runs on each config change while the policy is agreed.
                if (AppUtils.getIsAgreenPolicy() && isNeedJgLogin() ) {
                    JVerifyInitializer.preLoginVerify();
                    Logger.log("APPINIT", "极光进不来");
                }
                Logger.log(TAG, "SplashActivity！getConfigLiveData");
                if (AppUtils.getIsAgreenPolicy()) {
                    startNextPage();
                }
            }
        });
    }

    private void observeAgreePolicy() {
        LiveEventBus.get().with("agreeUserPolicy").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                observeViewModel();
            }
        });
    }

    private void startNextPage() {
        // Passing -1 and null means "no advert", so launchNextPage takes its plain branch.
        launchNextPage(-1, null);
    }

    private void launchNextPage(int launchType, String adData) {
        // With advert data, the main page opens first. After LAUNCH_DELAY the advert screen opens
        // with the data and the launch type, and the splash finishes. AdLauncher is configured at
        // once, before the delayed runnable runs.
        if (!TextUtils.isEmpty(adData)) {
            StartAdvertiseActivity.isHaveAdver = true;
            navigateToMainPage();
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // One-click login is not attempted on this path; only the guide-state check
                    // runs, and only when one-click login is not needed.
                    if (!isNeedJgLogin()) {
                        handleGuideState();
                    }
                    ARouter.getInstance().build(Uri.parse("/main/StartAdvertiseActivity"))
                            .withString("startAdvertiseData", adData)
                            .withInt("ExtraData", launchType)
                            .navigation();
                    finish();
                }
            }, LAUNCH_DELAY);
            AdLauncher.getInstance().setLaunchType(launchType).setAdJson(adData);
        } else {
            navigateToMainPage();
            ThreadUtils.runInUIThreadDelay(new Runnable() {
                @Override
                public void run() {
                    // Without an advert, the delayed step uses one-click login when isNeedJgLogin
                    // holds and the guide-state login check otherwise.
                    if (isNeedJgLogin()) {
                        jgLogin();
                    } else {
                        handleGuideState();
                    }
                    finish();
                }
            }, LAUNCH_DELAY);

        }
    }

    /**
     * True only when no user is logged in, the config's login type is 6, the one-click switch is
     * on and service login is enabled. A missing config or sub-object leaves loginType at 0 or the
     * switch at false, which gives false.
     */
    public static boolean isNeedJgLogin() {
        boolean isLogin = ARouterUtils.newAccountService().isLoggedIn();
        ConfigBean configInfo = AppConfigInfo.getIntance().getConfig();
        int loginType = 0;
        boolean open_one_click_login = false;
        if (configInfo != null && configInfo.getConfig_constant() != null) {
            loginType = configInfo.getConfig_constant().getLoginType();
        }
        if (configInfo != null && configInfo.getConfig_switch() != null) {
            open_one_click_login = configInfo.getConfig_switch().isOpen_one_click_login();
        }
        boolean isServiceLogin = AppConfigInfo.getIntance().getServiceLogin();
        return !isLogin && 6 == loginType && open_one_click_login  && isServiceLogin;
    }

    private void jgLogin() {
        // Login UI starts only after the policy is agreed; otherwise the method returns with no
        // effect.
        if (!AppUtils.getIsAgreenPolicy()) {
            return;
        }
        ARouterUtils.newAccountService().oneClickLogin(new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String errorData) {
                // On failure the fallback login page opens; the policy-page check runs on both outcomes.
                ARouterUtils.launchBlackLogin(null, false, activity);
                FileUtils.openPermissionPageIfNotAgreed(activity);
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                FileUtils.openPermissionPageIfNotAgreed(activity);
            }
        });
    }

    private void handleGuideState() {
        boolean isLogin = ARouterUtils.newAccountService().isLoggedIn();
        boolean isServiceLogin = AppConfigInfo.getIntance().getServiceLogin();
        // A login request is sent only when the user is logged out and service login is on.
        // Otherwise the guide is marked done, unless an advert was flagged.
        if (!isLogin && isServiceLogin) {
            if (!AppUtils.getIsAgreenPolicy()) {
                return;
            }
            // The callbacks are empty, so the request's outcome does not affect this flow; the two
            // flags below are set right after the call.
            ARouterUtils.newIMallService().requestLogin(2, null, new LoginCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(int errCode, String errMessage) {
                }
            }, false);
            MainActivity.isShowFloorGuide = true;
            BlackLoginActivity.isOpenLogin = true;
        } else {
            // The advert branch of launchNextPage sets isHaveAdver to true before its delayed
            // runnable calls this method. So after an advert launch, the guide-done flag is left
            // unchanged here.
            if (!StartAdvertiseActivity.isHaveAdver) AppConfigInfo.getIntance().setHasShowGuideDone(true);
        }
    }

    private void navigateToMainPage() {
        // Starts MainActivity from this activity before the splash finishes.
        ARouter.getInstance().build("/main/MainActivity").navigation(activity);
        Logger.log(TAG, "SplashActivity！启动主页");
    }

    private void requestPhonePermission() {
        // Both grant and denial continue to observeViewModel, so startup proceeds either way.
        permissionHelper
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onDenied(String[] deniedPermission) {
                        observeViewModel();
                    }

                    @Override
                    public void onGranted() {
                        observeViewModel();
                    }
                })
                .with(activity)
                .request(activity, 100, Manifest.permission.READ_PHONE_STATE);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void showDialog() {
        permissionHelper.with(this);
        permissionHelper.showTipDialog("获取设备信息是为了更好地服务您，请允许开启对应权限，点击“取消”将直接关闭应用",
                new PermissionDialog.PermissionDialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        // Cancel finishes every activity in the affinity and then kills the
                        // process, as the dialog text says. Confirm does nothing.
                        SplashActivity.this.activity.finishAffinity();
                        Process.killProcess(Process.myPid());
                    }
                });
    }
}
