/*
 * Shows and edits the signed-in user's settings: avatar, nickname, gender, phone and account
 * binding rows, cache, version and logout. onCreate wires the click handler and reads config and
 * preferences. It then registers LiveData observers for the login, logout, secondAuth and
 * freshMember events and for the view model's project and account data; each observer ends in
 * refreshLoginState, showUserInfo or showVersionText, which redraw rows. The loggedIn flag and
 * bindState are the shared state onClick consults to choose between sending the user to login and
 * running the row's action. Photo picking runs through PhotoPicker, which needs activity and
 * permission results forwarded to it and reports back through the PhotoCallback methods.
 */
package com.ralrotix.savemoney.my;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.verify.PhotoPicker;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.helper.AppLoginHelper;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.download.DownloadHelper;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.CacheUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.push.JPushHelper;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.ActivitySettingBinding;
import com.ralrotix.savemoney.my.view.ExitDialogFragment;
import com.ralrotix.savemoney.my.view.GenderDialogFragment;
import com.ralrotix.savemoney.router.SchemeRouter;
import com.ralrotix.web.webinterface.WebInterface;

import common.util.log.Logger;

/**
 * 设置模块
 */
@Route(path = "/main/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener, PhotoPicker.PhotoCallback {

    /**
     * Request code for ModifyNameActivity; onActivityResult matches it to copy the returned
     * ExtraData name into both name rows.
     */
    private final static int REQUEST_CODE_MODIFY_NAME = 666;

    private PreferencesManager preferences;
    private MyViewModel viewModel;
    private IAccountService accountService;

    /**
     * Assigned in observeConfigAndAccount and attached to the view model's project data; it
     * decides whether a newer version exists.
     */
    private Observer<ConfigBean.ProjectBean> projectObserver;
    /**
     * Redraws the user rows whenever the view model publishes account info. showUserInfo touches
     * views, so the work is posted to the UI thread. This observer is removed explicitly in
     * onDestroy.
     */
    private Observer<AccountInfoBean> accountObserver = new Observer<AccountInfoBean>() {
        @Override
        public void onChanged(@Nullable AccountInfoBean accountInfoBean) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    showUserInfo();
                }
            });
        }
    };


    /**
     * Cached login state read by onClick and refreshLoginState. It is set from accountService in
     * onCreate and on freshMember, and forced to true or false by the login_success and
     * logout_success events.
     */
    private boolean loggedIn;

    private String versionName;

    /**
     * 1 is set while logged out and routes bind-row clicks to login. 2 is set when isTaobaoUnbound
     * is true and starts associateTaobaoAuth. 3 covers the remaining case and opens
     * UnBindTbActivity.
     */
    private int bindState;//用于判断淘宝绑定状态

    /**
     * String form of the gender index; it is also used as the fragment tag when
     * GenderDialogFragment is shown.
     */
    private String genderValue;
    /**
     * Read from the config urls in setupViewsAndObservers. When it is empty the account security
     * row is hidden, so that row's click only runs with a non-empty URL.
     */
    private String accountSecurityUrl;

    /**
     * Set by projectObserver; the version row starts a download only while this is true.
     */
    private boolean hasNewVersion;

    //用于判断是否绑定手机号
    private boolean phoneUnbound;

    /**
     * Created once in onCreate. onClick checks isAdded so a second tap while the dialog is showing
     * does not add it again.
     */
    private UserHeadImgDialog headImgDialog;
    /**
     * These listeners are created lazily on first use and reused for later dialogs; onDestroy
     * drops the references.
     */
    private GenderDialogFragment.GenderSelectListener genderListener;
    private ExitDialogFragment.ExitListener exitListener;
    private LoginCallback loginCallback;

    /**
     * Created in onCreate with this activity as its callback. mediaType is set to 0 by
     * head_take_picture and to 1 by head_choose_photo before picking starts.
     */
    private PhotoPicker photoHelper;
    private ActivitySettingBinding binding;

    WebInterface webInterface;
    private String openEventJson = "{\"type\":\"open\",\"title\":\"\u4e00\u5927\u6ce2\u9526\u9ca4\u8c46\u6765\u4e86\"}";
    private String closeEventJson = "{\"type\":\"close\",\"title\":\"\u4e00\u5927\u6ce2\u9526\u9ca4\u8c46\u6765\u4e86\"}";
    private boolean firstLoad = true;
    private String adConfigKind2Json = "[\n            {\n                \"adKind\": 2,\n                \"adType\": 5,\n                \"adCodeId\": \"YOUR_AD_CODE_ID\",\n                \"iosAdCodeId\": null,\n                \"spaceId\": \"45\",\n                \"adId\": \"84\"\n            }\n        ]";
    private String adConfigKind1Json = "[{\"adKind\":1,\"adType\":2,\"adCodeId\":\"YOUR_AD_CODE_ID\",\"spaceId\":\"30\",\"adId\":\"14\"}]";

    /**
     * After the base class handles the close-settings hook, this screen also finishes itself.
     */
    @Override
    protected void onCloseSettings() {
        super.onCloseSettings();
        finish();
    }

    /**
     * Starts a download of the given URL under name, posts a notification and shows a toast. Null,
     * empty or whitespace-only URLs return before anything is started or shown.
     */
    public void downloadFile(final String name, String download) {
        if (download == null || TextUtils.isEmpty(download.trim())) {
            return;
        }
        DownloadHelper.getInstance(getApplicationContext()).startDownload(name,
                download,
                null, false);
        AppUtils.showAppNotify(R.drawable.ic_no_net_tip, this.getApplicationContext(),
                name, name + "开始下载");
        // The toast is shown directly when already on the main looper and is otherwise posted to
        // the UI thread, so callers on any thread get the same result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
                }
            });
        }
    }

    /**
     * Results are first offered to photoHelper for its own camera or picker requests. Then a
     * ModifyNameActivity result carrying data updates both name labels; only the request code and
     * a non-null Intent are checked before the name is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE_MODIFY_NAME && data != null) {
            String name = data.getStringExtra("ExtraData");
            binding.settingUserName.setText(name);
            binding.settingNickName.setText(name);
        }
    }

    /**
     * Single dispatcher for every view registered with setOnClickListener(this). The view id
     * selects the action, and most account rows first check loggedIn and divert to goToLogin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_user_name_rl://修改昵称弹窗
            case R.id.setting_nick_name:
                // Logged-out users are sent to login instead, and break skips the
                // ModifyNameActivity launch.
                if (!loggedIn) {
                    goToLogin();
                    break;
                }
                // The current nickname label is passed as nick_name so the editor can start from
                // it; the result comes back through onActivityResult with
                // REQUEST_CODE_MODIFY_NAME.
                Intent intent = new Intent(this, ModifyNameActivity.class);
                intent.putExtra("nick_name", binding.settingNickName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE_MODIFY_NAME);
                break;
            // The register time row has no action of its own while logged in; it only offers login
            // when logged out.
            case R.id.setting_register_time_rl://注册时间
                if (!loggedIn) {
                    goToLogin();
                }
                break;
            case R.id.setting_bind_taobao_rl://淘宝绑定
                // 如果未登录，前往登录页面
                if (bindState == 1) {
                    goToLogin();
                    return;
                }

                // bindState 2 means showUserInfo found isTaobaoUnbound true, so binding is started
                // through the mall service.
                if (bindState == 2) {
                    Analytics.onClickDouble("setup", "to_bind_taobao", -1.0, null, null);
                    ARouterUtils.newIMallService().associateTaobaoAuth(SettingActivity.this, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                            // The callback data is cast to LoginResult; a wrong type or a null
                            // result lands in the catch and is only printed, with no toast.
                            try {
                                LoginResult result = (LoginResult) data;
                                // A non-empty second_auth_url means another authorisation page is
                                // needed, so it is opened through the web service and the outcome
                                // arrives later as the secondAuth event. Otherwise the login info
                                // is saved at once.
                                if(!TextUtils.isEmpty(result.getSecond_auth_url())){
                                    openSecondAuthPage(result.getSecond_auth_url());
                                }else {
                                    // 更新内存数据
                                    ARouterUtils.newAccountService().saveLoginInfo(result.getAccess_token(), result.getSecond_auth_url(), result.getUser_info(), true);
                                    ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定成功！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingFailed(String msg) {
                            ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定失败，稍后重试！");
                        }
                    });
                } else {
                    // Any other state (3 after showUserInfo) means the account is already bound,
                    // so the unbind screen is opened instead.
                    ARouter.getInstance().build("/account/UnBindTbActivity").navigation(this);
                    Analytics.onClickDouble("setup", "unbundling", -1.0, null, null);
                }
                break;
            // The avatar and the more icon share this path.
            case R.id.setting_headImg://登陆拍照头像
            case R.id.iv_more:
                if (!loggedIn) {
                    goToLogin();
                } else {
                    // Returns early if the dialog is already attached, so repeated taps do not
                    // show it twice.
                    if (headImgDialog.isAdded()) return;
                    headImgDialog.show(getSupportFragmentManager(), "HeadImgDialog");
                    // The listener is replaced on every show. A click on any other view id keeps
                    // the previous mediaType and still launches the picker.
                    headImgDialog.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.head_take_picture:
                                    photoHelper.mediaType = 0;
                                    break;
                                case R.id.head_choose_photo:
                                    photoHelper.mediaType = 1;
                                    break;
                            }
                            // From API 23 (M) runtime permissions are requested first, with the
                            // outcome arriving in onRequestPermissionsResult; older versions
                            // launch the picker directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                photoHelper.requestPermissionAndPick();
                            }else {
                                photoHelper.launchPickerByType();
                            }
                        }
                    });
                }
                break;
            case R.id.setting_bind_phone_rl://绑定手机号
                if (!loggedIn) {
                    goToLogin();
                    return;
                }
                // Only an unbound phone starts the bind flow. When showUserInfo finds a number, it
                // also removes this row's click listener.
                if (phoneUnbound) {
                    Analytics.onClickDouble("setup", "to_bind_phone", -1.0, null, null);
                    ARouterUtils.newIMallService().startBindPhone(this,0);
                }
                break;
            case R.id.rl_version://版本信息
                // The click is logged before the update check, so taps that find no update are
                // still counted.
                StatManager.getInstance().logEventDouble("click", "checkversion", "setup", -1.0, null, null);
                if (!hasNewVersion) {
                    return;
                }
                // The APK name ends with the channel from AppLoginHelper, for example channel X
                // gives moonlightbox_X.apk; the file is downloaded under the package name.
                String mUrl = "https://static.cdn.example/copy/moonlightbox/market/moonlightbox_"
                        + AppLoginHelper.getChannel(getApplicationContext()) + ".apk";
                DownloadHelper.getInstance(getApplicationContext()).startDownload(getPackageName(),
                        mUrl,
                        null, false);
                ToastUtils.showSingleToast(v.getContext(), "正在下载中，请查看通知栏");
                break;
            case R.id.tv_login_button://登录与取消
                // Reads the login state from accountService directly instead of the cached
                // loggedIn flag.
                if (accountService.isLoggedIn()) {
                    ExitDialogFragment dialog = new ExitDialogFragment();
                    if (exitListener==null)
                        exitListener = new ExitDialogFragment.ExitListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming only calls the main service's logout; this handler
                                // updates no views itself.
                                ARouterUtils.newIMainService().logout();
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
                    dialog.setListener(exitListener);
                    dialog.show(getSupportFragmentManager(), "exitDialog");
                    StatManager.getInstance().logEventDouble("click", "out_login", "setup", -1.0, null, null);
                } else {
                    goToLogin();
                }
                break;
            case R.id.rl_cache://缓存
                // Clears all caches and then sets the label to 0MB without measuring the size
                // again.
                CacheUtil.clearAllCache(this);
                binding.tvCache.setText("0MB");
                ToastUtils.showSingleToast(this, "缓存清理完成");
                break;
            case R.id.rl_gender_setting://性别设置
                GenderDialogFragment dialog = new GenderDialogFragment();
                if (genderListener==null)
                    genderListener = new GenderDialogFragment.GenderSelectListener() {
                        @Override
                        public void onGenderSelected(int selected) {
                            // The selection is kept in genderValue and committed to the account
                            // preferences under gender_system before the label changes. Only 1 and
                            // 0 update the label, to female and male; other values are saved but
                            // leave the text as it was.
                            genderValue = String.valueOf(selected);
                            preferences.putInt("gender_system", selected);
                            preferences.commit();
                            if (selected == 1) {
                                binding.tvGender.setText("女");
                            } else if (selected == 0) {
                                binding.tvGender.setText("男");
                            }
                        }
                    };
                dialog.setSelectListener(genderListener);
                dialog.setGenderChanged(true);
                // genderValue is passed as the fragment tag, so after a selection the next dialog
                // is shown under the new value's tag.
                dialog.show(getSupportFragmentManager(),genderValue);
                StatManager.getInstance().logEventDouble("click", "gendersetting", "setup", -1.0, null, null);
                break;
            case R.id.set_privacy:
                NativeJumpUtil.jumpPrivacySetting();
                break;
            case R.id.set_policy:
                NativeJumpUtil.jumpPrivacyPolicy();
                break;
            case R.id.set_user_agreen:
                NativeJumpUtil.jumpProtocalPage();
                break;
            case R.id.set_account_security:
                //跳转二次认证页
                SchemeRouter schemeRouter = new SchemeRouter(activity);
                // accountSecurityUrl is non-empty whenever this row is visible; SchemeRouter
                // resolves which page the URL opens from this activity.
                schemeRouter.route(accountSecurityUrl);
                break;
        }
    }

    /**
     * Looks up the web service by its router path and opens url in a web page from this activity.
     */
    private void openSecondAuthPage(String url){
        ((IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation()).openWebPage(this,url);
    }

    /**
     * Order matters here. binding and viewModel must exist before setupViewsAndObservers and
     * observeConfigAndAccount use them, and accountService and loggedIn must be set before
     * refreshLoginState draws the rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslate(this, false);
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
        // The view model is obtained through MyFragment.obtainViewModel for this activity.
        viewModel = MyFragment.obtainViewModel(this);
        binding.toolbar.setTitle("设置");
        binding.toolbar.hideMenu();
        binding.toolbar.initBackView();
        binding.toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only these rows are wired here. The name, register time, phone, avatar and more views
        // get this listener in refreshLoginState and showUserInfo, depending on login state.
        binding.settingUserNameRl.setOnClickListener(this);
        binding.rlGenderSetting.setOnClickListener(this);
        binding.rlCache.setOnClickListener(this);
        binding.rlVersion.setOnClickListener(this);
        binding.tvLoginButton.setOnClickListener(this);
        binding.setUserAgreen.setOnClickListener(this);
        binding.setPrivacy.setOnClickListener(this);
        binding.settingBindTaobaoRl.setOnClickListener(this);
        binding.setPolicy.setOnClickListener(this);
        binding.setAccountSecurity.setOnClickListener(this);

        accountService = ARouter.getInstance().navigation(IAccountService.class);
        preferences = PreferencesManager.getAccountPrivatePreference(this);
        loggedIn = accountService.isLoggedIn();
        setupViewsAndObservers();
        observeConfigAndAccount();
        refreshLoginState();
        // The dialog and picker are created after the first refresh; they are only needed for
        // later clicks and activity results.
        if (headImgDialog==null)
            headImgDialog = new UserHeadImgDialog();
        if (photoHelper==null)
            photoHelper = new PhotoPicker(this);
        photoHelper.setCallback(this);
    }

    /**
     * Fills the rows that do not depend on login (security link, version, gender, cache) and
     * registers the event bus observers with this activity as lifecycle owner.
     */
    private void setupViewsAndObservers() {

        // 二次认证url
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        // A null config or urls object leaves accountSecurityUrl null, which the empty check below
        // treats like an empty string, so the row is hidden.
        if(configBean != null && configBean.getUrls() != null){
            accountSecurityUrl = configBean.getUrls().getAccount_security_action();
        }
        if(TextUtils.isEmpty(accountSecurityUrl)){
            binding.setAccountSecurity.setVisibility(View.GONE);
        }

        //版本号
        versionName = AppUtils.getAppVersionName(getApplicationContext(), getPackageName());
        // The installed version is shown in grey first; projectObserver may replace it once
        // project data arrives.
        showVersionText(false);
        //性别
        int genderIndex = AccountManager.getInstance().getGender();
        // 0 shows male and 1 female, the same mapping the gender dialog listener uses; any other
        // index shows unknown.
        if (genderIndex == 0) {
            binding.tvGender.setText("男");
        } else if (genderIndex == 1) {
            binding.tvGender.setText("女");
        } else {
            binding.tvGender.setText("未知");
        }
        genderValue = String.valueOf(genderIndex);
        //缓存
        try {
            // If measuring the cache throws, the label falls back to 0MB.
            binding.tvCache.setText(CacheUtil.getTotalCacheSize(this.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
            binding.tvCache.setText("0MB");
        }

        //退出监听
        LiveDataBus.get().with("logout_success")
                .observe(this, new Observer<Object>() {
                    // The logout and login events set loggedIn before refreshing, and the refresh
                    // is posted to the UI thread because it edits views.
                    @Override
                    public void onChanged(@Nullable Object o) {
                        loggedIn = false;
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLoginState();
                            }
                        });
                    }
                });
        //登录监听
        LiveDataBus.get().with("login_success")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // On login the view model also reloads account info, which reaches
                        // accountObserver and redraws the user rows again with the fresh data.
                        loggedIn = true;
                        viewModel.loadAccountInfo();
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshLoginState();
                            }
                        });
                    }
                });

        // 二次认证
        LiveDataBus.get().with("secondAuth").observe(this, new Observer<Object>() {
            // secondAuth follows the second authorisation page opened from the bind row; the rows
            // are redrawn and the binding success toast is shown.
            @Override
            public void onChanged(Object o) {
                refreshLoginState();
                ToastUtils.showSingleToast(getApplicationContext(), "淘宝绑定成功！");
            }
        });

        //刷新会员状态
        LiveDataBus.get().with("freshMember").observe(this, new Observer<Object>() {
            // Re-reads loggedIn from the account service rather than forcing it to either value.
            @Override
            public void onChanged(@Nullable Object o) {
                loggedIn = accountService.isLoggedIn();
                refreshLoginState();
            }
        });

        //显示隐藏调试配置view
        if (TestUtil.isDebugMode()) {
            // The debug-only rows are the developer page, the ad config row and a label with the
            // device id and push registration id.
            binding.rlDeveloper.setVisibility(View.VISIBLE);
            binding.rlDeveloper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/bussiness/developerPage").navigation();
                }
            });

            binding.rlAdConfig.setVisibility(View.VISIBLE);

            binding.tvAdConfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //显示androidId和推送id
            binding.rlDebugInfo.setVisibility(View.VISIBLE);
            // The label shows the Android id, a dashed separator and a newline, then the push
            // registration id.
            String androidId = Machine.getAndroidId(activity);
            String from = JPushHelper.getRegistrationId();
            binding.androidIdText.setText(androidId.concat
                    ("-------\n").concat(from));
        }
    }

    /**
     * Both observers are attached with this activity as lifecycle owner, and loadAppVersion
     * requests the project data that projectObserver turns into version text.
     */
    private void observeConfigAndAccount() {
        projectObserver = new Observer<ConfigBean.ProjectBean>() {
            @Override
            public void onChanged(@Nullable ConfigBean.ProjectBean project) {
                // A null project keeps the current version text and the current hasNewVersion
                // value.
                if (project == null) {//暂无
                    return;
                }
                // Example: a project version_code of 120 against an installed 118 gives true, so
                // the project's version_name is shown in orange as an update. A project code of
                // 118 or lower shows the current app version in grey.
                hasNewVersion = project.getVersion_code() > AppUtils.getAppVersionCode(getApplicationContext(), getPackageName());
                if (hasNewVersion) {
                    versionName = project.getVersion_name();//新版本号
                } else {
                    versionName = AppUtils.getCurrentAppVersion(getApplicationContext());
                }
                showVersionText(hasNewVersion);
            }
        };
        viewModel.getProjectLiveData().observe(this, projectObserver);
        viewModel.loadAppVersion();
        viewModel.getAccountInfoLiveData().observe(this, accountObserver);
    }

    /**
     * Requests login through the mall service and refreshes the rows on success; failures are
     * ignored. The callback is kept in loginCallback so onDestroy can drop the reference.
     */
    private void goToLogin() {
        IMallService account = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        loginCallback = new LoginCallback() {
            @Override
            public void onSuccess() {
                refreshLoginState();
            }
            @Override
            public void onFailure(int code, String msg) {
            }
        };
        account.requestLogin(2,SettingActivity.this, loginCallback, true);
        StatManager.getInstance().logEventDouble("click", "to_login", "setup", -1.0, null, null);
    }

    /**
     * Redraws the login-dependent rows from loggedIn. When logged out, every user row shows the
     * no-login tip, bindState becomes 1 and the rows get the click listener, so taps lead to
     * login. When logged in, showUserInfo fills them. The avatar and more icon get the listener in
     * both cases.
     */
    private void refreshLoginState() {
        //显示隐藏退出按钮
        if (loggedIn) {
            showLogoutButton();
        } else {
            showLoginButton();
        }
        //显示用户数据
        if (loggedIn) {
            showUserInfo();
        } else {
            binding.settingHeadImg.setImageResource(R.drawable.user_default_ic);
            binding.settingUserName.setText(R.string.no_login_tip);
            binding.settingRegisterTime.setText(R.string.no_login_tip);
            binding.settingBindPhone.setText(R.string.no_login_tip);
            binding.settingBindTaobao.setText(R.string.no_login_tip);
            binding.settingNickName.setText(R.string.no_login_tip);
            binding.settingNickName.setOnClickListener(this);
            binding.settingRegisterTimeRl.setOnClickListener(this);
            binding.settingBindPhoneRl.setOnClickListener(this);
            bindState = 1;//未绑定淘宝
        }
        binding.settingHeadImg.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
    }

    private void showLoginButton() {//显示登录按钮
        binding.tvLoginButton.setTextColor(getResources().getColor(R.color.login_main_font_color));
        binding.tvLoginButton.setText("登录");
    }

    private void showLogoutButton() {//显示退出按钮
        binding.tvLoginButton.setTextColor(getResources().getColor(R.color.setting_color));
        binding.tvLoginButton.setText("退出登录");
    }

    /**
     * true means an update exists and shows an orange update prompt with versionName. false shows
     * V plus versionName in grey, for example V1.2.0.
     */
    private void showVersionText(boolean latest) {
        if (latest) {
            binding.tvVersion.setTextColor(Color.parseColor("#FF6F02"));
            binding.tvVersion.setText("可更新至V"+versionName);
        } else {
            binding.tvVersion.setTextColor(Color.parseColor("#A3A3A3"));
            String version = "V" + versionName;
            binding.tvVersion.setText(version);
        }
    }

    /**
     * Reads user and account info from accountService, not from the LiveData value. accountInfo
     * supplies the avatar and nickname, with the default icon and empty text when absent. userInfo
     * supplies the register date, the phone and the fallback bind label.
     */
    private void showUserInfo() {
        UserInfo userInfo = accountService.getUserInfo();
        AccountInfoBean accountInfoBean = accountService.getAccountInfo();
        // The drawable id is boxed so Glide loads it through the same CircleCrop chain used for
        // the URL.
        Integer defaultId = R.drawable.user_default_ic;
        if (accountInfoBean != null) {
            if (!TextUtils.isEmpty(accountInfoBean.getHeadImgUrl())) {
                // The avatar is loaded with the Glide CircleCrop transformation applied through
                // bitmapTransform.
                GlideApp.with(activity).load(accountInfoBean.getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.settingHeadImg);
            } else {
                GlideApp.with(activity).load(defaultId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.settingHeadImg);
            }
            if (!TextUtils.isEmpty(accountInfoBean.getNickName())) {
                binding.settingNickName.setText(accountInfoBean.getNickName());
            } else {
                binding.settingNickName.setText("");
            }
        } else {
            binding.settingNickName.setText("");
            GlideApp.with(activity).load(defaultId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.settingHeadImg);
        }
        // The user name row mirrors whatever the nickname row now shows.
        binding.settingUserName.setText(binding.settingNickName.getText());
        //注册时间
        if (TextUtils.isEmpty(userInfo.getRegister_date())) {
            // An empty register date hides the whole row.
            binding.settingRegisterTimeRl.setVisibility(View.GONE);
        } else {
            binding.settingRegisterTimeRl.setVisibility(View.VISIBLE);
            binding.settingRegisterTime.setText(userInfo.getRegister_date());
        }
        //移除已经绑定手机号
        if (!TextUtils.isEmpty(userInfo.getPhone_number())) {
            binding.settingBindPhone.setText(userInfo.getPhone_number());
            // A bound phone removes the row's listener and background so it no longer looks or
            // acts tappable; phoneUnbound blocks the bind flow in onClick the same way.
            binding.settingBindPhoneRl.setOnClickListener(null);
            binding.settingBindPhoneRl.setBackground(null);
            phoneUnbound = false;
        } else {
            binding.settingBindPhone.setText("点击绑定手机号码");
            binding.settingBindPhoneRl.setOnClickListener(this);
            binding.settingBindPhoneRl.setBackgroundResource(R.drawable.mine_item_bg);
            phoneUnbound = true;
        }
        //淘宝绑定状态
        if (accountService.isTaobaoUnbound()) {//当前存在未绑定淘宝
            binding.settingBindTaobao.setText("待绑定");
            // 2 and 3 are the bindState values onClick reads for the bind row.
            bindState = 2;
        } else {
            bindState = 3;
            // When bound, the label shows the account nickname, or the user info nickname if
            // account info is missing.
            binding.settingBindTaobao.setText(accountInfoBean != null ? accountInfoBean.getNickName() : userInfo.getNick_name());
        }
        binding.settingNickName.setOnClickListener(this);
    }

    /**
     * Clears the listener references. Only accountObserver is removed by hand here, while LiveData
     * removes observers registered with observe(this, ...) when the lifecycle is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginCallback != null) {
            loginCallback = null;
        }
        if (genderListener != null) {
            genderListener = null;
        }
        if (exitListener != null) {
            exitListener = null;
        }
        viewModel.getAccountInfoLiveData().removeObserver(accountObserver);
    }

    /**
     * Uri results are not used; the avatar arrives through onReceivedChangedImg as base64 text.
     */
    @Override
    public void onReceivedChangedUri(Uri uri) {

    }

    /**
     * Uploads a picked avatar. The account service compresses the base64 image, the result is set
     * as head_image_base64 and sent with updateUserInfo, and only after that update succeeds is
     * the compressed image loaded into the avatar on the UI thread. An empty string is logged and
     * ignored, and either failure shows the returned message.
     */
    @Override
    public void onReceivedChangedImg(String base64Img) {
        if (TextUtils.isEmpty(base64Img)){
            Logger.i("SettingActivity","onReceivedChangedImg path is null");
            return;
        }
        // This ChangeUserInfo carries only the image field; it is created before compression and
        // filled in the callback.
        ChangeUserInfo userInfo = new ChangeUserInfo();
        accountService.compressImage(base64Img, new ResultCallback() {
            @Override
            public void onSuccess(String compressedBase64Img) {
                userInfo.setHead_image_base64(compressedBase64Img);
                accountService.updateUserInfo(userInfo, new LoginCallback() {
                    @Override
                    public void onSuccess() {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideApp.with(getApplicationContext()).load(compressedBase64Img).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.settingHeadImg);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int errorid, String msg) {
                        ToastUtils.showSingleToast(getApplicationContext(), msg);
                    }
                });
            }

            @Override
            public void onFailure(int errorid, String msg) {
                ToastUtils.showSingleToast(getApplicationContext(), msg);
            }
        });
    }

    /**
     * Forwards permission results to the picker's permission helper, which continues the flow
     * started by requestPermissionAndPick.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (photoHelper!=null){
            photoHelper.getPermissionHelper().onRequestPermissionsResult(requestCode,permissions, grantResults);
        }
    }
}
