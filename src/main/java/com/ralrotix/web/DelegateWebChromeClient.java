/*
 * Adapts the X5 WebChromeClient file-chooser hooks to a two-method callback. The page's owner then
 * picks the files and answers the web view itself.
 */
package com.ralrotix.web;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome client that hands the page's file-chooser requests to its page (the ChromeCallback).
 */
public class DelegateWebChromeClient extends WebChromeClient {

    public interface ChromeCallback {
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }

    private final ChromeCallback mCallback;

    public DelegateWebChromeClient(ChromeCallback callback) {
        // Must be non-null, because both hooks call it without a check.
        mCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mCallback.showFileChooserCallBack(filePathCallback, fileChooserParams);
        // Returning true tells the web view the request is handled. The callback's owner must
        // later answer filePathCallback, passing null to cancel.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture hint is dropped here; only the accept type reaches the callback.
        mCallback.openFileChooserCallBack(uploadMsg, acceptType);
    }
}
