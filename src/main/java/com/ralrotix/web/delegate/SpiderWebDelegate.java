/*
 * Wraps a WebView the caller supplies and keeps it for the delegate's lifetime. beginSpider
 * enables scripts and DOM storage, then lets the mall service attach its bridge for the platform
 * type.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.utils.ARouterUtils;

/**
 * Crawls a platform's pages in a WebView the caller owns: the mall service binds the platform
 * (type) to it and reports through the callback.
 */
public class SpiderWebDelegate {
    private final WebView webView;

    public SpiderWebDelegate(WebView webView) {
        this.webView = webView;
    }

    public void beginSpider(int type, LoginCallback callback, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The settings change first, so the bridge is attached to a view that can already run
        // scripts.
        ARouterUtils.newIMallService().attachWebBridge(type, activity, webView, callback);
    }
}
