/*
 * Routed implementation of the mall service that decides when a user must log in, sends them to
 * the matching login screen, and links a Taobao authorization to the account. Login requests go
 * through requestLogin, which reads the shared config from AppConfigInfo. Without a logged-in user
 * it picks one-click login, the membership dialog or the login activity; with one it hands off to
 * handleTaobaoLogin. Taobao flows run showTaobaoAuth first when needed. Then requestTaobaoUser
 * builds a TaobaoUser from the current session, and the account service logs in or binds with it.
 */
package com.ralrotix.savemoney;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import common.util.log.Logger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.EvokeJumpBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.TaobaoUser;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.callback.TaobaoUserCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ToastUtils;

import org.json.JSONObject;

import taobaoauth.TaobaoAuth;

/**
 * Registered under this route path; checkRelationRecord looks the service up again by the same
 * string, so the two must match.
 */
@Route(path = "/mall/provider/MallService")
public class MallServiceImpl implements IMallService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showNewGuestPop(Activity activity, String itemId, int dataType, LoadDataCallback callback) {

    }

    @Override
    public boolean needsLogin() {
        IAccountService accountService = ARouterUtils.newAccountService();
        // Login is needed when the config or its switch block is missing, or when login_type is
        // not 2 and the account service reports no logged-in user; with a loaded config and
        // login_type 2 the answer is false whether or not anyone is logged in.
        if (AppConfigInfo.getIntance().getConfig() == null || AppConfigInfo.getIntance().getConfig().getConfig_switch() == null ||
                (!(AppConfigInfo.getIntance().getConfig().getConfig_switch().getLogin_type() == 2) & !accountService.isLoggedIn())) {
            return true;
        }
        return false;
    }

    @Override
    public void navigateToLogin(Activity activity, String oldPhone, int loginCode) {
        // Without an activity the route starts from the context held by ContextUtil, so callers
        // may pass null here.
        Context context = activity == null ? ContextUtil.get().getContext() : activity;
        // loginType and oldPhone travel as route extras; openLogin sends code 1 with an empty
        // phone and startLogin sends code 3.
        ARouter.getInstance().build("/account/NewLoginActivity")
                .withInt("loginType", loginCode)
                .withString("oldPhone", oldPhone)
                .navigation(context);
    }

    @Override
    public boolean isAuthorized(int platform) {
        return false;
    }

    @Override
    public void loadDataByKey(String itemId, int dataType, LoadDataCallback callback) {

    }

    @Override
    public void onUrlCallback(Activity activity, String url) {

    }

    @Override
    public void authorizeTaobao(final Activity activity) {
        // Type 1 is passed through to bindTaobaoAccountAsync once a Taobao user is available. The outcome
        // comes back through the callback below.
        ensureLoggedIn(activity, 1, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                try {
                    // A data object of any other type throws here and ends in the catch, which
                    // only logs.
                    LoginResult loginResult = (LoginResult) data;
                    // A non-empty second_auth_url means another authorization step is required, so
                    // that page opens and nothing is saved; otherwise the token and user info are
                    // stored and a toast confirms.
                    if (!TextUtils.isEmpty(loginResult.getSecond_auth_url())) {
                        IWebService iWebService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
                        iWebService.openWebPage(activity, loginResult.getSecond_auth_url());
                    } else {
                        //成功回调
                        IAccountService accountService = ARouterUtils.newAccountService();
                        // second_auth_url is null or empty on this branch, and that value is
                        // stored along with the token.
                        accountService.saveLoginInfo(loginResult.getAccess_token(), loginResult.getSecond_auth_url(), loginResult.getUser_info(), true);
                        ToastUtils.showSingleToast(activity.getApplicationContext(), "授权成功！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("饿了么，口碑授权失败");
                }
            }

            @Override
            public void onLoadingFailed(String message) {
                // Failures passed to onLoadingFailed are only logged here; the user sees no toast.
                Logger.error("饿了么，口碑授权失败");
            }
        });
    }

    @Override
    public void loadNewGuestPop(LoadDataCallback callback) {

    }

    @Override
    public void onPayResult(int status, String outTradeNo, Activity activity, ResultCallback callback) {

    }

    @Override
    public void requestLogin(int type, Activity activity, final LoginCallback callback, boolean isSilent) {
        // Delegates with forceShow true, so a logged-out member is offered the membership dialog.
        requestLogin(type, activity, callback, isSilent, true);
    }

    @Override
    public void bindWebView(int mPlatform, Activity activity, WebView webView, WebChromeClient client, WebViewClient viewClient, String url, LoginCallback loginCallback) {
        // The chrome client is set first and attachWebBridge installs its own WebViewClient, both
        // before loadUrl, so the first page's finish or error already reaches loginCallback.
        webView.setWebChromeClient(client);
        attachWebBridge(mPlatform, activity, webView, loginCallback);
        webView.loadUrl(url);
    }

    @Override
    public void attachWebView(Activity activity, String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        // The untitled page closes after this call: the authorization page opens again with a title.
        ARouter.getInstance().navigation(IWebService.class).openWebWithTitle(activity, url, "淘宝授权");
    }

    @Override
    public void onEvokeJump(EvokeJumpBean data) {

    }

    @Override
    public void onAppStart() {

    }

    @Override
    public BaseDialog createLoginResultDialog(Activity activity, String pageUrl) {
        // The authorization page's failed result: a note that closes the page when tapped.
        return new BaseDialog(activity) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                TextView note = new TextView(getContext());
                note.setText("授权失败，请稍后再试");
                note.setBackgroundColor(Color.WHITE);
                note.setPadding(60, 60, 60, 60);
                note.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping dismisses the dialog first, then notifies pageListener when one
                        // is set, so the listener can close the page.
                        dismiss();
                        if (pageListener != null) {
                            pageListener.pageClick();
                        }
                    }
                });
                setContentView(note);
            }
        };
    }

    @Override
    public DialogFragment getMemberDialog() {
        return null;
    }

    @Override
    public void startLogin(Activity activity, String oldPhone) {
        // login_type stays 0 when the config or its constant block is missing, which falls through
        // to the login activity with code 3.
        ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
        int login_type = 0;
        if (configBean != null && configBean.getConfig_constant() != null) {
            login_type = configBean.getConfig_constant().getLoginType();
        }
        Context context = activity == null ? ContextUtil.get().getContext() : activity;
        // Type 6 uses launchBlackLogin and skips the login activity.
        if (login_type == 6) {
            ARouterUtils.launchBlackLogin(oldPhone, context);
            return;
        }
        navigateToLogin(activity, oldPhone, 3);
    }

    @Override
    public void ensureLoggedIn(final Activity activity, final int type, final LoadDataCallback callback) {
        // An already bound Taobao account needs no new authorization, so the session user is
        // fetched and bound at once; otherwise showTaobaoAuth runs first and binding happens only
        // in its onSuccess.
        if (ARouterUtils.newAccountService().isTaobaoBound()) {
            requestTaobaoUser(new TaobaoUserCallback() {
                @Override
                public void onUserLoaded(TaobaoUser taobaoUser) {
                    IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                    // When requestTaobaoUser yields null because no session exists, neither
                    // callback method is called, so the caller gets no answer.
                    if (accountService != null && taobaoUser != null) {
                        accountService.bindTaobaoAccountAsync(taobaoUser, type, callback);
                    }
                }
            });
        } else {
            LoginCallback loginResultCallback = new LoginCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    // An authorization failure reaches the caller as onLoadingFailed with the
                    // message only; the code is dropped.
                    if (callback != null) {
                        callback.onLoadingFailed(msg);
                    }

                }

                @Override
                public void onSuccess() {
                    requestTaobaoUser(new TaobaoUserCallback() {
                        @Override
                        public void onUserLoaded(TaobaoUser taobaoUser) {
                            IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                            if (accountService != null && taobaoUser != null) {
                                accountService.bindTaobaoAccountAsync(taobaoUser, type, callback);
                            }
                        }
                    });
                }
            };
            showTaobaoAuth(loginResultCallback);
        }
    }

    /** The Taobao sign-in (stand-in in stubs/), its outcome handed to callback. */
    private void showTaobaoAuth(final LoginCallback callback) {
        // TaobaoAuth's outcome is forwarded one to one; callback is called without a null check,
        // so it must be non-null.
        TaobaoAuth.login(new TaobaoAuth.Callback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    @Override
    public void associateTaobaoAuth(Activity activity, LoadDataCallback callback) {
        // Type -1 is passed through to bindTaobaoAccountAsync.
        ensureLoggedIn(activity, -1, callback);
    }

    @Override
    public void onLoginResult(int type, Activity activity, String url) {

    }

    @Override
    public void openLogin(Activity activity) {
        navigateToLogin(activity, "", 1);
    }

    @Override
    public void onTaobaoStatus(int isAuthorization, Activity activity, LoginCallback loginCallback) {

    }

    @Override
    public boolean checkRelationRecord(Activity activity, String data) {
        try {
            // data must be JSON with a launchParams object; invalid JSON, or a missing
            // launchParams that leaves query null, ends in the catch and returns false.
            JSONObject jsObject = new JSONObject(data);
            JSONObject query = jsObject.optJSONObject("launchParams");
            boolean mustRelationRecord = query.optBoolean("mustRelationRecord", false);
            IAccountService accountService = ARouterUtils.newAccountService();
            boolean d = accountService.isTaobaoUnbound();
            // Authorization starts only when the launch requires a relation record and the account
            // has no Taobao link; true reports that it was started.
            if (mustRelationRecord && d) {
                IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                mallService.authorizeTaobao(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onActivityUrl(Activity activity, String param) {

    }

    @Override
    public void startBindPhone(Activity activity, int loginWay) {
        // Opens the login activity with loginType 2 and loginWay passed as clickType.
        navigateToLoginWithClick(activity, 2, loginWay);
    }


    @Override
    public void attachWebBridge(int platform, Activity activity, WebView webView, final LoginCallback callback) {
        // Each page of the WebView reports how it ended: loaded, or the WebView's error.
        webView.setWebViewClient(new WebViewClient() {
            // Kept per WebViewClient: records whether the current page raised an error before it
            // finished.
            boolean failed;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                callback.onFailure(errorCode, description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A page that errored reports only onFailure, and the flag is cleared after every
                // finish. Example: an error and then a finish give one onFailure and no onSuccess;
                // the next clean load gives onSuccess.
                if (!failed) {
                    callback.onSuccess();
                }
                failed = false;
            }
        });
    }

    @Override
    public void onUrlOpened(Activity activity, String url) {

    }

    @Override
    public void handleTaobaoLogin(int type, Activity activity, LoginCallback loginCallback, boolean isSilent) {
        // Without the Taobao app no login runs: the configured newer-user page opens if its URL is
        // set, otherwise nothing happens, and loginCallback is never called.
        if (AppUtils.isHaveTaoBao()) {
            // Type 2 logs in with the Taobao user here; type 3 only authorizes and leaves the rest
            // to the caller; any other type does nothing.
            if (type == 2) {
                LoginCallback loginResultCallback = new LoginCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (loginCallback != null) {
                            // Every authorization failure is reported with code 1000 and a fixed
                            // message, replacing the SDK's own code and text.
                            loginCallback.onFailure(1000, "登录失败");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        requestTaobaoUser(new TaobaoUserCallback() {
                            @Override
                            public void onUserLoaded(TaobaoUser taobaoUser) {
                                IAccountService accountService = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
                                if (accountService != null && taobaoUser != null) {
                                    // In silent mode the account service reports the login result;
                                    // otherwise the login gets no callback and success is reported
                                    // right away, without waiting on the account service.
                                    if (isSilent) {
                                        accountService.loginWithTaobaoUser(taobaoUser, loginCallback);
                                    } else {
                                        accountService.loginWithTaobaoUser(taobaoUser, null);
                                        if (loginCallback != null) {
                                            loginCallback.onSuccess();
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                showTaobaoAuth(loginResultCallback);
            } else if (type == 3) {
                // The dialogs fetch the Taobao user themselves once authorization succeeds.
                showTaobaoAuth(loginCallback);
            }
        } else {
            if (AppConfigInfo.getIntance().getConfig() != null && AppConfigInfo.getIntance().getConfig().getUrls() != null &&
                    !TextUtils.isEmpty(AppConfigInfo.getIntance().getConfig().getUrls().getTaobao_newer_url())) {
                IMainService iMainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                // This page opens through the main service, not the web service used elsewhere in
                // this class.
                iMainService.openWebPage(activity, AppConfigInfo.getIntance().getConfig().getUrls().getTaobao_newer_url());
            }
        }
    }

    @Override
    public void requestLogin(int type, final Activity activity, final LoginCallback callback, boolean isSilent, boolean forceShow) {
        // Logged-out users are sent to a login screen and callback is not used; only logged-in
        // users go on to handleTaobaoLogin.
        boolean needLogin = needsLogin();
        if (needLogin) {//未登录
            ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
            int loginType = 0;
            boolean isOpenOneClickLogin = false;
            // isMember starts true and only loginType 3 clears it, so a missing config still
            // counts as a member.
            boolean isMember = true;
            if (configBean != null && configBean.getConfig_constant() != null) {
                loginType = configBean.getConfig_constant().getLoginType();
                if (configBean.getConfig_constant().getLoginType() == 3) {
                    isMember = false;
                }
            }
            if (configBean != null && configBean.getConfig_switch() != null) {
                isOpenOneClickLogin = configBean.getConfig_switch().isOpen_one_click_login();
            }
            // Example: with loginType 6 and one-click on, oneClickLogin runs and falls back to
            // startLogin only on failure. With one-click off, startLogin runs at once and calls
            // launchBlackLogin, because the type is still 6.
            if (loginType == 6) {
                if (isOpenOneClickLogin) {
                    ARouterUtils.newAccountService().oneClickLogin(new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(Object data) {
                        }

                        @Override
                        public void onLoadingFailed(String message) {
                            startLogin(activity, "");
                        }
                    });
                } else {
                    startLogin(activity, "");
                }
            } else {
                // Example: with loginType 0 and forceShow true, the membership dialog opens; with
                // loginType 3, or forceShow false, openLogin opens the login activity with code 1.
                if (forceShow && isMember) {
                    if (activity == null) {
                        // With no activity the dialog route starts from the ContextUtil context.
                        ARouter.getInstance().build("/account/MemberShipDialog").navigation(ContextUtil.get().getContext());
                    } else {
                        ARouter.getInstance().build("/account/MemberShipDialog")
                                .navigation(activity);
                    }
                } else {
                    openLogin(activity);
                }
            }
        } else {
            handleTaobaoLogin(type, activity, callback, isSilent);
        }
    }

    @Override
    public void navigateToLoginWithClick(Activity activity, int loginCode, int clickCode) {
        // Unlike navigateToLogin, this passes clickType instead of oldPhone and uses activity as
        // given, with no ContextUtil fallback.
        ARouter.getInstance().build("/account/NewLoginActivity")
                .withInt("loginType", loginCode)
                .withInt("clickType", clickCode)
                .navigation(activity);
    }

    @Override
    public void handleTaobaoLoginSilently(int t, Activity activity, LoginCallback callback) {
        // Always non-silent: for type 2 the caller hears success as soon as the Taobao user is
        // handed to the account service.
        handleTaobaoLogin(t, activity, callback, false);
    }

    @Override
    public void requestTaobaoUser(TaobaoUserCallback callback) {
        // Runs synchronously: callback is invoked before this method returns, with null when
        // TaobaoAuth holds no session, and it must be non-null.
        TaobaoAuth.Session session = TaobaoAuth.getSession();
        TaobaoUser taobaoUser = null;
        if (session != null) {
            // Only these four session fields are copied into the new TaobaoUser.
            taobaoUser = new TaobaoUser();
            taobaoUser.userid = session.userId;
            taobaoUser.nick = session.nick;
            taobaoUser.avatarUrl = session.avatarUrl;
            taobaoUser.openId = session.openId;
        }
        callback.onUserLoaded(taobaoUser);
    }

    @Override
    public boolean isAgreenPolicy() {
        // True while the policy is still to be agreed: MainActivity then shows the policy dialog.
        return !AppUtils.getIsAgreenPolicy();
    }

    @Override
    public void release() {

    }

}
