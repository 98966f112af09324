/*
 * Keeps the header pair the page set most recently, for the host to read back with getKey and
 * getValue. It also relays scanner requests from the page to a listener on the UI thread.
 */
package com.ralrotix.web.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ralrotix.base.utils.ThreadUtils;

/**
 * JS object "dadaInfo": a page can hand the app one extra request header (sent when the page loads
 * the WeChat pay page) and ask for the QR scanner.
 */
public class WebJsBridge {
    private final Context mContext;
    /**
     * Both start null and are replaced together on each setHeader call, so only the latest pair is
     * kept.
     */
    private String mKey;
    private String mValue;
    private OnStartScanQrListener mOnStartScanQrListener;

    public WebJsBridge(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void setHeader(String key, String value) {
        mKey = key;
        mValue = value;
    }

    @JavascriptInterface
    public void startScanQr() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the Runnable runs, not when JavaScript calls, so a
                // listener set between the two still gets the request.
                if (mOnStartScanQrListener != null) {
                    mOnStartScanQrListener.onStartScanQr();
                }
            }
        });
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public void setOnStartScanQrListener(OnStartScanQrListener listener) {
        mOnStartScanQrListener = listener;
    }
}
