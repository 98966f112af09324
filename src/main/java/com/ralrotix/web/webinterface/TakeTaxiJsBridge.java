/*
 * Turns each JavaScript call into an Action that runs against the container on the UI thread. The
 * bridge holds all three of its references weakly, so it never keeps a page alive itself. If any
 * of them has been collected, post drops the call without telling the page. Every public method
 * follows the same pattern, so a new bridge call only needs one more Action.
 */
package com.ralrotix.web.webinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.web.delegate.TakeTaxiContainer;
import com.ralrotix.web.view.X5WebView;

import java.lang.ref.WeakReference;

/**
 * JS object "TakeTaxi": a ride-hailing page drives its host page (title, top bar, close, back
 * gesture, location) through it; every call runs on the UI thread.
 */
public class TakeTaxiJsBridge {
    /**
     * The activity and web view are only tested for liveness in post and are used nowhere else.
     */
    private final WeakReference<Activity> mActivity;
    private final WeakReference<X5WebView> mWebView;
    private final WeakReference<TakeTaxiContainer> mContainer;

    public TakeTaxiJsBridge(Activity activity, X5WebView webView, TakeTaxiContainer container) {
        mActivity = new WeakReference<>(activity);
        mWebView = new WeakReference<>(webView);
        mContainer = new WeakReference<>(container);
    }

    /**
     * Liveness is checked on the calling JavaScript thread when the call arrives, not when the
     * Runnable runs. The container is read into a final local first, so the Action always gets the
     * same instance that passed the check, even if the weak reference clears in between.
     */
    private void post(final Action action) {
        final TakeTaxiContainer container = mContainer.get();
        if (container == null || mActivity.get() == null || mWebView.get() == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                action.run(container);
            }
        });
    }

    /**
     * One call on the container. Wrapping each call this way lets every bridge method share post's
     * liveness check and its move to the UI thread.
     */
    private interface Action {
        void run(TakeTaxiContainer container);
    }

    /**
     * Whatever string the page passes goes to the container unchanged, including null.
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.setTitle(title);
            }
        });
    }

    @JavascriptInterface
    public void hideTopBar() {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.hideTopBar();
            }
        });
    }

    @JavascriptInterface
    public void finishWeb() {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.finishWeb();
            }
        });
    }

    @JavascriptInterface
    public void setGestureBack(final boolean canGestureBack) {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.setGestureBack(canGestureBack);
            }
        });
    }

    /**
     * The int is passed through as is; what it identifies is up to the container.
     */
    @JavascriptInterface
    public void launchLocation(final int locationCallback) {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.launchLocation(locationCallback);
            }
        });
    }

    @JavascriptInterface
    public void stopLocation() {
        post(new Action() {
            @Override
            public void run(TakeTaxiContainer container) {
                container.stopLocation();
            }
        });
    }
}
