/*
 * Creates a fresh platform WebView on every call and turns on scripts and DOM storage. It then
 * hands the view, with plain default clients, to the mall service, which loads url and reports to
 * callback. The view is never attached to a layout here, and this class keeps no reference to it.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.utils.ARouterUtils;

/**
 * Crawls one page (url) of a platform (type) in a WebView of its own that is never shown; the mall
 * service sets the page up and reports through the callback.
 */
public class NewSpiderWebDelegate {

    public void beginSpider(int type, LoginCallback callback, Activity activity, String url) {
        WebView webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        ARouterUtils.newIMallService().bindWebView(type, activity, webView, new WebChromeClient(), new WebViewClient(), url, callback);
    }
}
