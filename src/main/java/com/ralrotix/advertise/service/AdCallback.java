/*
 * Bridges one ad attempt back to the service. Load and completion report "1" and "2" to the
 * caller's LoadDataCallback and close the loading dialog. Show opens the dialog on the UI thread.
 * Errors and failures ask the service for the next config in the list.
 */
package com.ralrotix.advertise.service;

import android.app.Activity;

import com.ralrotix.advertise.listener.DefaultAdListener;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ViewUtil;

class AdCallback extends DefaultAdListener {
    final Activity activity;
    final LoadDataCallback callback;
    final AdvertiseTaskService service;

    AdCallback(AdvertiseTaskService service, LoadDataCallback callback, Activity activity) {
        this.service = service;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object config) {
        super.onAdLoaded(config);
        if (callback != null) {
            callback.onLoadingSuccess("1");
        }
        service.dismissDialog(false);
    }

    @Override
    public void onAdCompleted(Object config) {
        super.onAdCompleted(config);
        if (callback != null) {
            callback.onLoadingSuccess("2");
        }
        service.dismissDialog(false);
    }

    @Override
    public void onAdShow(Object config) {
        super.onAdShow(config);
        // Skips the dialog when the activity is already destroyed; ShowDialogTask builds the
        // dialog on the UI thread.
        if (ViewUtil.isDestroy(activity)) {
            return;
        }
        try {
            ThreadUtils.runInUIThread(new ShowDialogTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDismiss(Object config) {
        super.onAdDismiss(config);
        // Passes false, so no failure toast is shown.
        service.dismissDialog(false);
    }

    @Override
    public void onAdError(String msg) {
        super.onAdError(msg);
        // Errors take the same retry path as failures.
        onAdFailed(msg);
    }

    @Override
    public void onAdFailed(Object msg) {
        super.onAdFailed(msg);
        // Tries the next config; requestAd reports "VideoError" once, when the list runs out.
        service.requestAd(activity, callback);
    }

}
