/*
 * Shared base for ad presenters: each notify method passes an event with the current config to the
 * listener, if one is set, and then records a statistics entry through track. track wraps a
 * numeric method type and an optional status in an AdTjBean and hands it to onTrack, which does
 * nothing here and is the hook a subclass overrides to send it. The codes used are 1 exposure, 2
 * click, 3 load and completion, 9 error, 19 pending, 20 passive, 21 and 22 action, and 23 finish.
 */
package com.ralrotix.advertise.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralrotix.advertise.listener.AdDisplay;
import com.ralrotix.advertise.listener.AdListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdTjBean;
import com.ralrotix.statistics.EventTracker;

public abstract class BaseAdPresenter implements AdDisplay {
    protected Activity activity;
    protected ViewGroup container;
    protected AdConfigBean config;
    protected AdListener listener;
    protected boolean destroyed;

    // Reports an "outside_ad" statistics event; type 0 and 1 select dedicated tracker calls
    private void reportOutsideAd(String page, int type, String position, String adId, String adSource,
            String adType, String adPosition, String adStyle, String adIndex, String adTitle, String adResult,
            String extra, String extraInfo, String extraStatus) {
        if (type == 0) {
            EventTracker.trackShow(page, "outside_ad", position, null, null, null, null, adId, adSource, adType,
                    adPosition, adStyle, adIndex, adTitle, adResult, null, null, null, null, null, null, null, null,
                    null, null, null, extra, extraInfo, extraStatus);
        } else if (type == 1) {
            EventTracker.trackClick(page, "outside_ad", position, null, null, null, null, adId, adSource, adType,
                    adPosition, adStyle, adIndex, adTitle, adResult, null, null, null, null, null, null, null, null,
                    null, null, null, extra, extraInfo, extraStatus);
        } else {
            EventTracker.trackEvent(page, "outside_ad", position, null, null, null, null, adId, adSource, adType,
                    adPosition, adStyle, adIndex, adTitle, adResult, null, null, null, null, null, null, null, null,
                    null, null, null, extra, extraInfo, extraStatus);
        }
    }

    @Override
    public void destroy() {
        // Only sets the flag; listener and config stay in place.
        destroyed = true;
    }

    protected void dismiss() {
        if (listener != null) {
            listener.onAdDismiss(config);
        }
    }

    protected void notifyExposure() {
        if (listener != null) {
            listener.onAdExposed(config);
        }
        track(config, 1);
    }

    protected void notifyLoaded() {
        if (listener != null) {
            listener.onAdLoaded(config);
        }
        track(config, 3);
    }

    /**
     * notifyAction, notifyActionDone and notifyPending all call onAdAction; only the tracked code
     * tells them apart.
     */
    protected void notifyAction() {
        if (listener != null) {
            listener.onAdAction(config);
        }
        track(config, 21);
    }

    protected void notifyActionDone() {
        if (listener != null) {
            listener.onAdAction(config);
        }
        track(config, 22);
    }

    /**
     * Tracks code 20 without notifying the listener.
     */
    protected void trackPassive() {
        track(config, 20);
    }

    protected void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked(config);
        }
        track(config, 2);
    }

    /**
     * Reports through onAdFailed and is tracked under its own code, 23.
     */
    protected void notifyFinish() {
        if (listener != null) {
            listener.onAdFailed(config);
        }
        track(config, 23);
    }

    protected void notifyDone() {
        if (listener != null) {
            listener.onAdCompleted(config);
        }
        track(config, 3);
    }

    protected void notifyError(int index, String msg) {
        if (listener != null) {
            listener.onAdError(msg);
        }
        // The listener gets msg as given, but the tracked status uses a fallback text when msg is
        // empty and is prefixed with index, so index 2 and msg "timeout" give the status
        // "2timeout".
        String m = TextUtils.isEmpty(msg) ? "广告未知道错误" : msg;
        trackWithStatus(config, 9, String.valueOf(index) + m);
    }


    protected void notifyPending() {
        if (listener != null) {
            listener.onAdAction(config);
        }
        track(config, 19);
    }

    protected void track(AdConfigBean config, int methodType) {
        trackWithStatus(config, methodType, null);
    }

    protected void trackWithStatus(AdConfigBean config, int methodType, String status) {
        AdTjBean tj = new AdTjBean();
        tj.setMethodType(methodType);
        tj.setStatus(status);
        onTrack(config, tj);
    }

    /**
     * Empty hook; a subclass overrides it to deliver tj.
     */
    protected void onTrack(AdConfigBean config, AdTjBean tj) {
    }

}
