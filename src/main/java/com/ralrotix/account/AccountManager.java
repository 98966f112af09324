/*
 * Holds the signed-in user's state in the account private preferences and runs account requests
 * against the remote data source. The stored state is the access token, the user_info and
 * account_info JSON, the gender, the second-auth URL and a few flags. Each request method builds a
 * Task from a loading-type string and a payload, then starts it on a new LoginRemoteDataSource. On
 * success it writes the result to preferences first, and only then calls the caller back and posts
 * LiveDataBus events, so listeners read the new state. Every getter reads preferences afresh on
 * each call, so nothing is cached in memory.
 */
package com.ralrotix.account;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.ralrotix.account.data.LoginRemoteDataSource;
import com.ralrotix.account.verify.FileUtils;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ChangeUserInfo;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.net.NetConstant;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.ThreadUtils;

/**
 * There is one shared instance, created when getInstance first loads the holder class. The
 * instance has no fields, so all of its state lives in preferences.
 */
public class AccountManager {
    public static AccountManager getInstance() {
        return AccountManager.SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }

    /**
     * On success the returned AccountInfoBean is saved before the callback and the
     * account_info_change_success event fire. If the data is null, nothing is saved and the caller
     * is never called back. Every failure reaches the callback with code 1000.
     */
    public void changeAccountInfo(ChangeUserInfo changeUserInfo, LoginCallback callback) {
        Task task = new Task();
        task.setLoadingType("change_account_info");
        task.setObject(changeUserInfo);
        LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
        loginRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                AccountInfoBean accountInfoBean = (AccountInfoBean) data;
                if (accountInfoBean != null) {
                    saveAccountInfo(accountInfoBean);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    LiveDataBus.get().with("account_info_change_success").postValue(accountInfoBean);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    callback.onFailure(1000, msg);
                }
            }
        });
    }

    /**
     * Saves the token, second-auth URL and user info from the returned LoginResult. A missing
     * result or missing user_info on success is silently dropped, with no callback.
     */
    public void changeUserInfo(ChangeUserInfo changeuserinfo, LoginCallback callback) {
        Task task = new Task();
        task.setLoadingType("change_user_info");
        task.setObject(changeuserinfo);
        LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
        loginRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                LoginResult loginResult = (LoginResult) data;
                if (loginResult != null && loginResult.getUser_info() != null) {
                    // Copies the top-level access token into the user info before saving, so the
                    // stored user_info JSON also carries the token.
                    loginResult.getUser_info().setAccess_token(loginResult.getAccess_token());
                    getInstance().setAccessToken(loginResult.getAccess_token());
                    setSecondAuth(loginResult.getSecond_auth_url());
                    saveUserInfo(loginResult.getUser_info());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The user_change_success event is posted only when the gender in the request
                    // is -4. Other changes notify only the caller.
                    if (changeuserinfo.getGender() == -4) {
                        LiveDataBus.get().with("user_change_success").postValue(null);
                    }
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    callback.onFailure(1000, msg);
                }
            }
        });
    }

    public void setAccessToken(String accessToken) {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putString("access_token", accessToken);
        // Written with commitImmediate, so a getAccessToken or isLoggedIn call right after this
        // reads the new token.
        preferencesManager.commitImmediate();
    }

    /**
     * 重要信息。 判断用户是否登陆，只要改access_token和user_info，任意一个为空即认定未登陆。
     */
    public boolean isLoggedIn() {
        String token = getAccessToken();
        UserInfo userInfo = getUserInfo();
        return !TextUtils.isEmpty(token) && userInfo != null;
    }

    /**
     * Hands the success data to the callback as a String path. Unlike the other requests, it does
     * this even when the data is null.
     */
    public void uploadAccountImage(String filePath, ResultCallback callback) {
        Task task = new Task();
        task.setLoadingType("upload_account_image");
        task.setObject(filePath);
        new LoginRemoteDataSource().beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                String path = (String) data;
                if (callback != null) {
                    callback.onSuccess(path);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    callback.onFailure(1000, msg);
                }
            }
        });
    }

    /**
     * Empties the token, user_info and second-auth URL, which makes isLoggedIn return false.
     * account_info, gender, wx_unionid and the flags stay as they were.
     */
    public void clear() {
        setAccessToken("");
        saveUserInfo(null);
        setSecondAuth("");
    }

    public String getAccessToken() {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        return preferencesManager.getString("access_token", "");
    }

    public AccountInfoBean getAccountInfo() {
        String accountInfoStr = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getString("account_info", "");
        // An empty string is how saveAccountInfo(null) stores "no account info", so it reads back
        // as null rather than being parsed.
        if (TextUtils.isEmpty(accountInfoStr)) {
            return null;
        }
        return JSON.parseObject(accountInfoStr, AccountInfoBean.class);
    }

    public void saveAccountInfo(AccountInfoBean accountInfoBean) {
        // Saving null stores "", which getAccountInfo turns back into null.
        String str = accountInfoBean == null ? "" : GsonUtil.toJson(accountInfoBean);
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putString("account_info", str);
        preferencesManager.commitImmediate();
    }

    public int getGender() {
        // Returns -1 when no gender has ever been saved.
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getInt("gender_system", -1);
    }

    public boolean isOldTaobaoLogin() {
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getBoolean("oldTaoBaoLogin", false);
    }

    public void setOldTaobaoLogin() {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putBoolean("oldTaoBaoLogin", true);
        preferencesManager.commitImmediate();
    }

    public String getSecondAuth() {
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getString("secondAuth", "");
    }

    public void setSecondAuth(String secondAuth) {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putString("secondAuth", secondAuth);
        preferencesManager.commitImmediate();
    }

    public boolean isTaobaoUnbound() {
        // A user with no stored info counts as unbound.
        if (getUserInfo() == null) {
            return true;
        }
        return TextUtils.isEmpty(getUserInfo().getTaobao_special_id());
    }

    public UserInfo getUserInfo() {
        String userInfoStr = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getString("user_info", "");
        if (TextUtils.isEmpty(userInfoStr)) {
            return null;
        }
        return JSON.parseObject(userInfoStr, UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        String str = userInfo == null ? "" : GsonUtil.toJson(userInfo);
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putString("user_info", str);
        preferencesManager.commitImmediate();
        // The gender is copied out only for non-null user info. Clearing user info leaves the last
        // saved gender in place.
        if (userInfo != null) {
            saveGender(userInfo.getGender());
        }
    }

    public void saveGender(int gender) {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putInt("gender_system", gender);
        preferencesManager.commit();
    }

    public boolean isPhoneBound() {
        UserInfo userInfo = getUserInfo();
        // Counts as bound when a phone number is present, or when account_type is 3 even with an
        // empty number.
        return userInfo != null && (!TextUtils.isEmpty(userInfo.getPhone_number()) || userInfo.getAccount_type() == 3);
    }

    public void setMagicInit(boolean magicInit) {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putBoolean("magic_init", magicInit);
        preferencesManager.commitImmediate();
    }

    public boolean isMagicInit() {
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getBoolean("magic_init", false);
    }

    public boolean isMember() {
        UserInfo userInfo = getUserInfo();
        // Only an is_member value of exactly 1 counts as membership.
        return userInfo != null && userInfo.getIs_member() == 1;
    }

    public boolean isMallAuthorized() {
        // Looks up the mall provider by its ARouter path on every call and asks it with argument
        // 2.
        IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
        return mallService.isAuthorized(2);
    }

    public void setWxUnionid(String unionid) {
        PreferencesManager preferencesManager = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext());
        preferencesManager.putString("wx_unionid", unionid);
        preferencesManager.commit();
    }

    public String getWxUnionid() {
        return PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getString("wx_unionid", "");
    }

    /**
     * 登录
     */
    public void loginWithTaobao(TaobaoUser taobaoUser, LoginCallback callback) {
        // Uses the same data source instance for the login request and for the follow-up
        // youzan_login request.
        Task task = new Task();
        task.setLoadingType("taobao_login");
        task.setObject(taobaoUser);
        LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
        loginRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                LoginResult loginResult = (LoginResult) data;
                if (loginResult != null && loginResult.getUser_info() != null) {
                    // When showLogoutDialog returns true for the logged_out value, it stops before
                    // storing anything. The caller then gets neither success nor failure.
                    if (FileUtils.showLogoutDialog(loginResult.getLogged_out())) {
                        return;
                    }
                    loginResult.getUser_info().setAccess_token(loginResult.getAccess_token());
                    AccountManager.getInstance().setAccessToken(loginResult.getAccess_token());
                    setSecondAuth(loginResult.getSecond_auth_url());
                    saveUserInfo(loginResult.getUser_info());
                    // The youzan_login task starts after the user is saved, but the caller's
                    // success is not held back for it. Its outcome goes only to the
                    // youzan_login_success event, with the bean on success and null on failure.
                    Task taskYouZh = new Task();
                    taskYouZh.setLoadingType("youzan_login");
                    loginRemoteDataSource.beginTask(taskYouZh, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                            // instanceof is already false for null, so this block runs only for a
                            // YzLoginBean. The event below is still posted whatever data arrived.
                            if (data != null && data instanceof YzLoginBean) {
                                YzLoginBean yzLoginBean = (YzLoginBean) data;
                                IWebService webService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
                                webService.loginYouzan(yzLoginBean);
                            }
                            LiveDataBus.get().with("youzan_login_success").postValue(data);
                        }

                        @Override
                        public void onLoadingFailed(String msg) {
                            LiveDataBus.get().with("youzan_login_success").postValue(null);
                        }
                    });
                    // Both the callback and login_success are posted to the UI thread.
                    // login_success fires even when no callback was given.
                    if (callback != null) {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    }
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            LiveDataBus.get().with("login_success").postValue(null);
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    // The failure callback is called directly rather than posted to the UI thread,
                    // so it runs on the thread that onLoadingFailed runs on.
                    callback.onFailure(1000, msg);
                }
            }
        });
    }

    public void notifyWxBind(String jsCallBackId, LoginCallback callback) {
    }

    /**
     * Sends a newUserAssociate task tagged with the Taobao association account type and the given
     * verify type. It stores nothing locally and relays the raw success data or message to the
     * caller on the UI thread.
     */
    public void associateTaobaoUser(TaobaoUser taobaoUser, int verifyType, LoadDataCallback callback) {
        Task task = new Task();
        task.setLoadingType("newUserAssociate");
        task.setObject(taobaoUser);
        task.setAccount_type(NetConstant.NetParams.ASSOCIATE_TAOBAO);
        task.setVerifyType(verifyType);
        LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource();
        loginRemoteDataSource.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadingSuccess(data);
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoadingFailed(msg);
                        }
                    });
                }
            }
        });
    }

    public void reportEvent(String eventId, String param) {
    }

}
