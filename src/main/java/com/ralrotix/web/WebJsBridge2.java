/*
 * Serves two roles: static helpers that any page can call with an X5 WebView, and an instance
 * exposed to the authorization page's script. Script calls arrive on a background thread of the
 * web view. Every instance method that touches the activity or its WebView therefore posts its
 * work to the UI thread first. Results go back to the page by evaluating a JS call built from the
 * method name the page passed in.
 */
package com.ralrotix.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.PageListener;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.net.NetDataUtil;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * JS object "Platform" of the Taobao authorization page (TBAutoWebActivity), and the static
 * helpers the web pages use to set up, post to, call into and release their WebView.
 */
public class WebJsBridge2 {
    private final TBAutoWebActivity activity;

    public WebJsBridge2(TBAutoWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Settings every in-app page needs: scripts, DOM storage, database and cache.
     */
    public static void init(Context context, WebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        // A static call, so it applies to web views generally rather than only to this one.
        WebView.setWebContentsDebuggingEnabled(debug);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setAppCacheEnabled(true);
        // The app cache goes in a private app directory named webcache, which getDir creates on
        // first use.
        s.setAppCachePath(context.getDir("webcache", Context.MODE_PRIVATE).getPath());
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Loads url with a POST whose body is params as JSON text.
     */
    public static void postUrl(WebView webView, String url, JSONObject params) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A null params sends an empty body. Otherwise the JSON text is sent as UTF-8 bytes, so
        // {"a":1} becomes 7 bytes.
        byte[] body = params == null ? new byte[0] : params.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, body);
    }

    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            // Removed from its parent before destroy so the view tree no longer holds a destroyed
            // web view.
            parent.removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public static void evaluateJavascript(WebView webView, String script, ValueCallback<String> callback) {
        if (webView == null || script == null || TextUtils.isEmpty(script.trim())) {
            return;
        }
        // evaluateJavascript is used from KITKAT on, and any exception it throws is printed and
        // dropped. Older systems pass the script text to loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webView.evaluateJavascript(script, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            webView.loadUrl(script);
        }
    }

    /**
     * Opens a WeChat mini program: sourceId is its original id, miniType 0 release, 1 test, 2
     * preview.
     */
    public static void launchMiniProgram(Context context, String sourceId, String path, int miniType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = sourceId;
        req.path = path;
        req.miniprogramType = miniType;
        api.sendReq(req);
    }

    /**
     * Wraps the method and param through JsCallUtil only when param is non-empty; otherwise the
     * jsMethod string itself is evaluated. The work runs on the UI thread because WebView calls
     * must come from there.
     */
    private void runJsOnUiThread(final String jsMethod, final String param, final ValueCallback<String> callback) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String jsCall = jsMethod;
                if (param != null && !param.isEmpty()) {
                    jsCall = JsCallUtil.formatJsCallVarargs(jsMethod, param);
                }
                // The activity's webView field is read when the task runs, not when it was posted.
                evaluateJs(getOuterActivity().webView, jsCall, callback);
            }
        });
    }

    /**
     * Same null and blank checks as the static evaluateJavascript, but takes a platform WebView,
     * the type of the activity's webView field.
     */
    public void evaluateJs(android.webkit.WebView webView, String script, ValueCallback<String> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                    webView.evaluateJavascript(script, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.loadUrl(script);
            }
        }
    }

    @JavascriptInterface
    public void finishSelf() {
        // Script may call this from any page loaded into the view. The finish is posted to the UI
        // thread.
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                getOuterActivity().finish();
            }
        });
    }

    @JavascriptInterface
    public void getPheadJsonString(final String jsMethod) {
        // The phead JSON is built on the bridge thread. A page that passes "onPhead" then has
        // onPhead run on the UI thread with that JSON as its argument, in the form JsCallUtil
        // builds.
        runJsOnUiThread(jsMethod, GsonUtil.toJson(NetDataUtil.getPheadGson(activity.getApplicationContext())), null);
    }

    @JavascriptInterface
    public void saveUserInfo(final String userInfo) {

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                LoginResult result = GsonUtil.fromJson(userInfo,LoginResult.class);
                // On status 1 the user is signed in silently with the raw JSON, secondAuth
                // observers are notified and the page closes. Any other status shows the mall
                // service's result dialog, and the page closes only when that dialog is clicked.
                if (result.getStatus()==1){
                    ARouterUtils.newAccountService().loginFromJsonSilently(userInfo);
                    // The null value is only a signal; observers get no payload.
                    LiveEventBus.get().with("secondAuth").postValue(null);
                    activity.finish();
                } else {
                    BaseDialog dialog = ARouterUtils.newIMallService().createLoginResultDialog(activity,userInfo);
                    dialog.setPageListener(new PageListener() {
                        @Override
                        public void pageShow() {

                        }

                        @Override
                        public void pageClick() {
                            activity.finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    final TBAutoWebActivity getOuterActivity() {
        return activity;
    }
}
