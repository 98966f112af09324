/*
 * Declares what a host calls on a web page: setup first, then lifecycle forwarding until
 * onDestroy. A tab host passes true to setContentView and calls loadUrl itself when ready, while a
 * full-screen host passes false. Activity results and permission answers go through the same
 * object as the lifecycle calls.
 */
package com.ralrotix.web.delegate;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralrotix.base.bean.ConfigParams;

/**
 * A web page as its host (activity or fragment) drives it: the host gives it the params and its
 * view, then forwards its lifecycle, results and back presses.
 */
public interface BaseWebDelegate {
    void setConfigParams(ConfigParams configParams);

    /**
     * @param isShareAndPlatformUrl true for a page shown in a tab: its back button is hidden and
     *                              the host loads it later through loadUrl()
     */
    void setContentView(View parent, boolean isShareAndPlatformUrl);

    void setUpWebView();

    void loadUrl();

    boolean hasInit();

    boolean isTransparent();

    /**
     * @return true when the page handled the back press itself
     */
    boolean takeOverBackPress();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onResume();

    void onPause();

    void onDestroy();
}
