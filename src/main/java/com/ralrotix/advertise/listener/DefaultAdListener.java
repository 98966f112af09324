/*
 * Empty implementation of every AdListener callback, so a subclass overrides only the events it
 * needs; AdCallback extends it and calls super first in each override, which here does nothing.
 */
package com.ralrotix.advertise.listener;

public class DefaultAdListener implements AdListener {

    @Override
    public void onAdLoaded(Object config) {

    }

    @Override
    public void onAdClicked(Object config) {

    }

    @Override
    public void onAdExposed(Object config) {

    }

    @Override
    public void onAdCompleted(Object config) {

    }

    @Override
    public void onAdShow(Object config) {

    }

    @Override
    public void onAdDismiss(Object config) {

    }

    @Override
    public void onAdError(String msg) {

    }

    @Override
    public void onAdFailed(Object msg) {

    }

    @Override
    public void onAdAction(Object config) {

    }
}
