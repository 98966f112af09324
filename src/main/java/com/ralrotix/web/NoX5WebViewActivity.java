/*
 * Loads one URL from the intent's launch params into a platform WebView under a toolbar,
 * optionally sending the phead header. Back presses step through the page history before the
 * activity closes.
 */
package com.ralrotix.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.net.NetDataUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.widge.CommonNorToolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * Web page on the system WebView (no X5, no JS bridge), opened like CommonWebViewActivity from the
 * "action" extra; used where X5 must not start yet, e.g. the privacy policy before consent.
 */
@Route(path = "/web/NoX5WebViewActivity")
public class NoX5WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigParams params = new ConfigParams().parseParams(CommonWebViewActivity.launchParamsJson(getIntent().getStringExtra("action")));
        // With no URL the activity finishes before any layout is set, so webView stays null. That
        // is why every later callback checks it.
        if (TextUtils.isEmpty(params.getHtmlUrl())) {
            finish();
            return;
        }
        setContentView(R.layout.activity_no_x5_web_view);
        CommonNorToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(params.getTitle());
        toolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = new HashMap<>();
        if (params.isWithHead()) {
            // The header goes only with this first request. Pages reached by following links from
            // it do not get phead.
            headers.put("phead", GsonUtil.toJson(NetDataUtil.getPheadGson(this)));
        }
        webView.loadUrl(params.getHtmlUrl(), headers);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Cleared after destroy so that a later callback does not touch a destroyed WebView.
            webView = null;
        }
    }
}
