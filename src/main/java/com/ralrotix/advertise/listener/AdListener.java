/*
 * Callbacks for ad lifecycle events; BaseAdPresenter passes its current config to each of them
 * except onAdError, which takes a message.
 */
package com.ralrotix.advertise.listener;

public interface AdListener {
    void onAdLoaded(Object obj);

    void onAdClicked(Object obj);

    void onAdExposed(Object obj);

    void onAdCompleted(Object obj);

    void onAdShow(Object obj);

    void onAdDismiss(Object obj);

    void onAdError(String obj);

    void onAdFailed(Object obj);

    void onAdAction(Object obj);

}
