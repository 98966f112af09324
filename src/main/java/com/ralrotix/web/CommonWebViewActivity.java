/*
 * Hosts a web page whose settings come from the launching intent. The action JSON is reduced to
 * its launchParams, parsed into ConfigParams and handed to an X5 delegate that owns the page. The
 * activity keeps no web state of its own. It passes each lifecycle callback, activity result and
 * permission answer to the delegate after the super call, and offers it every back press.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.web.delegate.BaseWebDelegate;
import com.ralrotix.web.delegate.X5WebViewDelegate;

/**
 * In-app web page opened from an Action: the "action" extra holds its JSON, whose launchParams
 * are the page's ConfigParams.
 */
@Route(path = "/web/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity {
    private BaseWebDelegate webDelegate;

    /**
     * Package-private so that NoX5WebViewActivity reads the extra in the same way. Returns an
     * empty string when the extra is empty, parses to null or has no launchParams, so parseParams
     * always receives a string.
     */
    static String launchParamsJson(String action) {
        if (TextUtils.isEmpty(action)) {
            return "";
        }
        Action actionBean = GsonUtil.fromJson(action, Action.class);
        if (actionBean == null || actionBean.getLaunchParams() == null) {
            return "";
        }
        return GsonUtil.toJson(actionBean.getLaunchParams());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is handed the decor view, so the layout must already be in place before the
        // delegate is built.
        setContentView(R.layout.activity_common_web_view);
        ConfigParams params = new ConfigParams().parseParams(launchParamsJson(getIntent().getStringExtra("action")));
        webDelegate = new X5WebViewDelegate(this, params);
        // false marks a standalone page rather than a tab page, which would hide its back button
        // and wait for the host to call loadUrl().
        webDelegate.setContentView(getWindow().getDecorView(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The delegate gets the back press first, and the activity closes only when the delegate
        // returns false.
        if (!webDelegate.takeOverBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webDelegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webDelegate.onDestroy();
    }
}
