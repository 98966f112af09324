/*
 * Declares the mall module's ARouter provider. It covers platform login and authorization calls
 * keyed by an int platformType, WebView wiring for mall pages, guest pop-ups, payment and URL
 * callbacks, and a release call. Every method taking a LoginCallback, LoadDataCallback,
 * ResultCallback or TaobaoUserCallback returns void, so results come back only through that
 * callback.
 */
package com.ralrotix.base.provider;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.EvokeJumpBean;
import com.ralrotix.base.callback.TaobaoUserCallback;
import com.ralrotix.base.callback.ResultCallback;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;

/**
 * 功能描述：商城服务
 */
public interface IMallService extends IProvider {

    boolean checkRelationRecord(Activity activity, String data);

    void attachWebBridge(int platformType, Activity activity, WebView webView, LoginCallback callback);

    void ensureLoggedIn(Activity activity, int platformType, LoadDataCallback dataCallback);

    /**
     * The WebChromeClient comes before the WebViewClient here, but after it in attachWebView; the
     * types differ, so a mix-up fails to compile rather than misbehaving.
     */
    void bindWebView(int platformType, Activity activity, WebView webView, WebChromeClient client, WebViewClient viewClient, String pageUrl, LoginCallback callback);

    void onAppStart();

    /**
     * platformType comes first here, but after activity in ensureLoggedIn. Check the argument order
     * against each method.
     */
    void onPayResult(int platformType, String authCode, Activity activity, ResultCallback callback);

    boolean needsLogin();

    void onEvokeJump(EvokeJumpBean jumpData);

    void startBindPhone(Activity activity, int loginWay);

    DialogFragment getMemberDialog();

    void authorizeTaobao(Activity activity);

    void navigateToLogin(Activity activity, String oldPhone, int loginCode);

    void showNewGuestPop(Activity activity, String json, int type, LoadDataCallback dataCallback);

    void associateTaobaoAuth(Activity activity, LoadDataCallback dataCallback);

    void startLogin(Activity activity, String oldPhone);

    /**
     * onUrlCallback, onUrlOpened and onActivityUrl all take an Activity and a String. Unlike them,
     * this method leads with platformType.
     */
    void onLoginResult(int platformType, Activity activity, String itemId);

    void onTaobaoStatus(int platformType, Activity activity, LoginCallback callback);

    /**
     * Takes the same parameter types in the same order as handleTaobaoLogin, so calling one in
     * place of the other still compiles.
     */
    void requestLogin(int platformType, Activity activity, LoginCallback callback, boolean isSilent);

    BaseDialog createLoginResultDialog(Activity activity, String userInfo);

    void requestTaobaoUser(TaobaoUserCallback callback);

    void openLogin(Activity activity);

    void onUrlCallback(Activity activity, String url);

    void loadDataByKey(String itemId, int platformType, LoadDataCallback callback);

    boolean isAuthorized(int platformType);

    /**
     * Has the same parameter list as onTaobaoStatus, so calling one in place of the other still
     * compiles.
     */
    void handleTaobaoLoginSilently(int platformType, Activity activity, LoginCallback callback);

    void onActivityUrl(Activity activity, String param);

    void loadNewGuestPop(LoadDataCallback callback);

    /**
     * isSilent and forceShow are independent flags. Nothing in this signature stops both from
     * being true.
     */
    void requestLogin(int platformType, Activity activity, LoginCallback callback, boolean isSilent, boolean forceShow);

    void handleTaobaoLogin(int platformType, Activity activity, LoginCallback callback, boolean isSilent);

    void onUrlOpened(Activity activity, String url);

    void attachWebView(Activity activity, String url, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient);

    /**
     * loginCode and clickCode are both int, so passing them in swapped order compiles without error.
     */
    void navigateToLoginWithClick(Activity activity, int loginCode, int clickCode);

    boolean isAgreenPolicy();

    void release();
}
