/*
 * Routes account operations from other modules to the account module through an ARouter service.
 * Most reads and writes go to the AccountManager singleton. Remote work is started by building a
 * Task, setting its loading type string, and handing it to a new LoginRemoteDataSource. Results
 * reach callers through their own callbacks, through Analytics events, or through LiveEventBus
 * channels such as "login_success". The only state kept here is the application context set in
 * init, which setNeedPhonePermission reads, so init must run before that method.
 */
package com.ralrotix.account.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.ralrotix.account.AccountManager;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.account.verify.AccountInfoFetcher;
import com.ralrotix.account.verify.FileUtils;
import com.ralrotix.account.verify.PhotoPicker;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.callback.AvatarPickCallback;
import com.ralrotix.base.callback.AvatarPicker;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.stat.Analytics;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;

import common.util.log.Logger;

@Route(path = "/account/provider/AccountServiceImp")
public class AccountServiceProvider implements IAccountService {

    /**
     * Set only by init, and holds the application context instead of the context the caller passed
     * in.
     */
    private Context appContext;

    @Override
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void initMagicLogin() {
        // Once the flag is set, no request is sent. The flag only becomes true after a successful
        // response whose data is Boolean true, so a failure, null or false result lets a later
        // call try again.
        if (AccountManager.getInstance().isMagicInit()) {
            return;
        }
        // Each remote call in this class builds a fresh Task and data source. The loading type
        // string is the only thing that tells these requests apart.
        Task task = new Task();
        task.setLoadingType("magic_init");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        dataSource.beginTask(task, new LoadDataCallback() {

            @Override
            public void onLoadingFailed(String message) {
                Logger.error(message);
            }

            @Override
            public void onLoadingSuccess(Object data) {
                if (data != null) {
                    if ((Boolean) data) {
                        AccountManager.getInstance().setMagicInit(true);
                    }
                }
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return AccountManager.getInstance().isLoggedIn();
    }

    @Override
    public void addAuthLively(final boolean reported) {
        // The task runs whatever the value of reported. When reported is true, up to two
        // "auth"/"lively" events are tracked: one with a null status right after the task starts,
        // and one later with "-1" on failure or "0" on success.
        Task task = new Task();
        task.setLoadingType("addAuthLively");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
                if (reported) {
                    Analytics.trackEvent("auth", "lively", null, "-1", null);
                }
            }

            @Override
            public void onLoadingSuccess(Object data) {
                if (reported) {
                    Analytics.trackEvent("auth", "lively", null, "0", null);
                }
            }
        });

        if (reported) {
            Analytics.trackEvent("auth", "lively", null, null, null);
        }
    }

    @Override
    public void activateAuthLively() {
        addAuthLively(true);
    }

    @Override
    public void activateAuth() {
        // Same pattern as addAuthLively with reporting always on, under the "activation" label: a
        // start event with null status, then "-1" or "0" for the outcome.
        Task task = new Task();
        task.setLoadingType("addAuthActivation");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
                Analytics.trackEvent("auth", "activation", null, "-1", null);
            }

            @Override
            public void onLoadingSuccess(Object data) {
                Analytics.trackEvent("auth", "activation", null, "0", null);
            }
        });
        Analytics.trackEvent("auth", "activation", null, null, null);
    }

    @Override
    public void updateGender(int gender, LoginCallback callback) {
        // Only the gender is set, so the change goes through updateUserInfo and on to
        // AccountManager.changeUserInfo like any other profile edit.
        ChangeUserInfo userInfo = new ChangeUserInfo();
        userInfo.setGender(gender);
        updateUserInfo(userInfo, callback);
    }

    @Override
    public void saveLoginInfo(String oldToken, String newToken, UserInfo info, boolean
            topublish) {
        // A null or empty oldToken keeps the stored access token and leaves the token inside info
        // unchanged. A non-empty one becomes both the manager's access token and the token saved
        // in info.
        AccountManager manager = AccountManager.getInstance();
        if (!TextUtils.isEmpty(oldToken)) {
            manager.setAccessToken(oldToken);
            info.setAccess_token(oldToken);
        }
        // Stored as the second auth value, which getSessionId returns later.
        if (!TextUtils.isEmpty(newToken)) {
            manager.setSecondAuth(newToken);
        }
        // info is saved even when both tokens are empty. It must be non-null whenever oldToken is
        // non-empty, because its setter is called above.
        saveUserInfo(info);

        // Observers of "login_success" get a null payload here, while loginFromJson posts the raw
        // JSON string on the same channel.
        if (topublish) {
            //发布登录成功
            LiveEventBus.get().with("login_success").postValue(null);
        }
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        AccountManager.getInstance().saveUserInfo(info);
    }

    @Override
    public void oneClickLogin(LoadDataCallback callback) {
        AccountInfoFetcher fetcher = new AccountInfoFetcher();
        fetcher.startPhoneLogin(callback);
    }

    @Override
    public boolean isCertified() {
        return AccountManager.getInstance().isPhoneBound();
    }

    @Override
    public boolean hasPermission(final int permission) {
        // The result comes entirely from FileUtils.showLogoutDialog called with the given int.
        return FileUtils.showLogoutDialog(permission);
    }

    @Override
    public boolean isTaobaoBound() {
        // Negates the manager's own unbound check, not the isTaobaoUnbound method below, which
        // applies its own rule.
        return !AccountManager.getInstance().isTaobaoUnbound();
    }

    @Override
    public boolean isTaobaoUnbound() {
        // With no stored user info this returns false, so a missing user counts as not unbound.
        // Otherwise it returns true when the relation id is null or empty.
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        return userInfo != null && TextUtils.isEmpty(userInfo.getTaobao_relation_id());
    }

    @Override
    public String getSessionId() {
        // Returns the value that saveLoginInfo stores from newToken.
        return AccountManager.getInstance().getSecondAuth();
    }

    @Override
    public String getAccessToken() {
        return AccountManager.getInstance().getAccessToken();
    }

    @Override
    public AccountInfoBean getAccountInfo() {
        return AccountManager.getInstance().getAccountInfo();
    }

    @Override
    public String getAccountId() {
        // Returns the same union id as getWechatUnionId.
        return AccountManager.getInstance().getWxUnionid();
    }

    @Override
    public UserInfo getUserInfo() {
        return AccountManager.getInstance().getUserInfo();
    }

    @Override
    public void updateUserInfo(ChangeUserInfo userInfo, LoginCallback callback) {
        AccountManager.getInstance().changeUserInfo(userInfo, callback);
    }

    @Override
    public void compressImage(String key, ResultCallback callback) {
        AccountManager.getInstance().uploadAccountImage(key, callback);
    }

    @Override
    public void youzanLogout(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("youzan_logout");

        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        // The caller's callback goes straight to the data source, so the caller handles both
        // outcomes. unbindTaobaoAccount and verifySecondAuth follow the same pattern.
        dataSource.beginTask(task, callback);
    }

    @Override
    public void loginWithYouzan() {
        Task task = new Task();
        task.setLoadingType("youzan_login");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        // Both outcomes post to "youzan_login_success". Failure posts null and success posts the
        // response data, so observers can tell them apart only by the payload.
        dataSource.beginTask(task, new LoadDataCallback() {

            @Override
            public void onLoadingFailed(String message) {
                LiveEventBus.get().with("youzan_login_success").postValue(null);
            }

            @Override
            public void onLoadingSuccess(Object data) {
                LiveEventBus.get().with("youzan_login_success").postValue(data);
            }
        });
    }

    @Override
    public boolean isAuthBound() {
        return AccountManager.getInstance().isMallAuthorized();
    }

    @Override
    public boolean isAuthed() {
        return AccountManager.getInstance().isOldTaobaoLogin();
    }

    @Override
    public boolean isRealNameAuthed() {
        return AccountManager.getInstance().isMember();
    }

    @Override
    public void loginFromJson(String userLogin, boolean topublish) {
        // Any failure is caught and only printed, so nothing is saved and no event is posted. This
        // includes bad JSON and a result whose user_info is missing.
        try {
            LoginResult result = GsonUtil.fromJson(userLogin, LoginResult.class);
            // A missing or empty access token makes the whole call do nothing. Otherwise the token
            // is written to the manager and into the user info before that user info is saved.
            if (result != null && !TextUtils.isEmpty(result.getAccess_token())) {
                AccountManager.getInstance().setAccessToken(result.getAccess_token());
                result.getUser_info().setAccess_token(result.getAccess_token());
                saveUserInfo(result.getUser_info());

                if (topublish) {
                    // Unlike saveLoginInfo, the event payload here is the original JSON string.
                    LiveEventBus.get().with("login_success").postValue(userLogin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFromJsonSilently(String json) {
        loginFromJson(json, false);
    }

    @Override
    public void clearLoginState() {
        // Only calls the manager's setOldTaobaoLogin. The full wipe of local account data is
        // clearLocalAccount.
        AccountManager.getInstance().setOldTaobaoLogin();
    }

    @Override
    public void loginWithTaobaoUser(TaobaoUser taobaoUser, LoginCallback callback) {
        AccountManager.getInstance().loginWithTaobao(taobaoUser, callback);
    }

    @Override
    public void bindTaobaoAccountAsync(TaobaoUser taobaoUser, int authType, LoadDataCallback callback) {
        AccountManager.getInstance().associateTaobaoUser(taobaoUser, authType, callback);
    }

    @Override
    public void unbindTaobaoAccount(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("taobaoUnbind");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        dataSource.beginTask(task, callback);
    }

    @Override
    public void updateUserInfoRemote(ChangeUserInfo userInfo, LoginCallback callback) {
        AccountManager.getInstance().changeAccountInfo(userInfo, callback);
    }

    @Override
    public void clearLocalAccount() {
        AccountManager.getInstance().clear();
    }

    @Override
    public void verifySecondAuth(LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("secondAuthResult");
        LoginRemoteDataSource dataSource = new LoginRemoteDataSource();
        dataSource.beginTask(task, callback);
    }

    @Override
    public AvatarPicker createPhotoPicker(Activity instance, int pickType, AvatarPickCallback callback) {
        // mediaType must be set before requestPermissionAndPick, because that call uses it to
        // choose both the permission and the launcher. The returned picker only finishes its flow
        // if the activity forwards its permission and activity results to it.
        PhotoPicker photoPicker = new PhotoPicker(instance);
        photoPicker.mediaType = pickType;
        photoPicker.requestPermissionAndPick();
        photoPicker.setCallback(callback);
        return photoPicker;
    }

    @Override
    public String getWechatUnionId() {
        return AccountManager.getInstance().getWxUnionid();
    }

    @Override
    public boolean isMember() {
        return AccountManager.getInstance().isMember();
    }

    @Override
    public boolean isPhoneBound() {
        return AccountManager.getInstance().isPhoneBound();
    }

    @Override
    public void setNeedPhonePermission(boolean needPermission) {
        // Throws a NullPointerException if init has not run, because appContext is then null. The
        // flag is stored under "need_phone_permission" in the account private preferences.
        PreferencesManager preferences = PreferencesManager.getAccountPrivatePreference(appContext);
        preferences.putBoolean("need_phone_permission", needPermission);
        preferences.commitImmediate();
    }
}
