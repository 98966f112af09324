/*
 * Base activity for the app's screens: onCreate stores the activity and registers it on the
 * default EventBus, and onDestroy marks it destroyed and unregisters it. Between the two, a String
 * event equal to EVENT_CLOSE_SETTINGS is delivered on the main thread to onCloseSettings. The
 * no-data helpers all act on the one view bound through bindNoDataView and do nothing until a view
 * is bound.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.widge.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity of the app: keeps itself in {@link #activity}, drives one NoDataView (loading, error,
 * hidden) and closes itself through {@link #onCloseSettings()} when a page posts
 * "CloseSettingActivity" on the EventBus.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Matched with equals, so a poster must send exactly this text for the screen to close.
     */
    public static final String EVENT_CLOSE_SETTINGS = "CloseSettingActivity";

    protected Activity activity;
    /** Set by subclasses once their data has arrived. */
    protected boolean dataLoaded;
    /** True from onDestroy on. */
    protected boolean destroyed;
    private NoDataView noDataView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // EventBus refuses a second register of the same object, so the check keeps a repeated
        // registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Set before unregistering and before super.onDestroy, so code running during teardown
        // already sees the screen as gone.
        destroyed = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(String event) {
        // Any other String posted on the bus reaches this method too and is ignored.
        if (EVENT_CLOSE_SETTINGS.equals(event)) {
            onCloseSettings();
        }
    }

    /**
     * Called when a page asks the settings screens to close; the screens that close override it.
     */
    protected void onCloseSettings() {
    }

    /**
     * Makes {@code view} this screen's no-data view, in the given NoDataView style, with
     * {@code listener} behind its refresh button.
     */
    protected void bindNoDataView(NoDataView view, int style, NoDataView.ReloadListener listener) {
        // Stored even when null, which turns the show and hide helpers off again.
        noDataView = view;
        if (view != null) {
            view.setStyle(style);
            view.setmListener(listener);
        }
    }

    protected void showLoadingNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(android.view.View.VISIBLE);
            // The error tip is hidden before loading is shown, so the two never appear together.
            noDataView.setErrorTipVisible(false);
            noDataView.setLoadingVisible(true);
        }
    }

    protected void showNoDataError() {
        if (noDataView != null) {
            noDataView.setVisibility(android.view.View.VISIBLE);
            // Loading is turned off before the error tip appears, so a failed load never shows
            // both.
            noDataView.setLoadingVisible(false);
            noDataView.setErrorTipVisible(true);
        }
    }

    protected void hideNoData() {
        if (noDataView != null) {
            noDataView.setLoadingVisible(false);
            noDataView.setErrorTipVisible(false);
            noDataView.setVisibility(android.view.View.GONE);
        }
    }
}
