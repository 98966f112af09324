/*
 * Adapts one ad network ad to the base presenter's lifecycle. load records the config and
 * listener, then starts the network load with this presenter as the network's callback. The
 * network's callbacks are forwarded to the base class's notify methods, and a successful load
 * shows the ad at once. The ad appears in the container and activity given to bindContainer, so
 * bindContainer should come before load.
 */
package com.ralrotix.advertise.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.listener.AdListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdTjBean;

import adnetwork.PlainAd;
import common.util.log.Logger;

/**
 * Presenter over the ad network SDK (here the plain stand-in adnetwork.PlainAd). Every ad reports
 * loaded and exposed; a full-screen ad (no container) then reports completed (the reward) and
 * dismissed.
 */
public class PlainAdPresenter extends BaseAdPresenter implements PlainAd.Listener {
    private PlainAd ad;

    @Override
    public void bindContainer(ViewGroup view, Object obj) {
        container = view;
        // An obj that is not an Activity leaves the previously bound activity in place, and
        // onLoaded then passes that activity to show.
        if (obj instanceof Activity) activity = (Activity) obj;
    }

    @Override
    public void load(AdConfigBean adConfigBean, AdListener adListener) {
        config = adConfigBean;
        listener = adListener;
        // The listener hears onAdShow before the network ad is even created or loaded.
        if (listener != null) listener.onAdShow(config);
        ad = new PlainAd(config.getSpaceId());
        ad.load(this);
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        if (!destroyed && ad != null) ad.show(activity, viewGroup, config.getAdViewWidth(), config.getAdViewHeight());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) ad.destroy();
    }

    @Override
    public void onLoaded() {
        // A load answered after destroy is dropped, so no loaded notice and no show follow it.
        if (destroyed) return;
        notifyLoaded();
        show(activity, container);
    }

    @Override
    public void onExposed() {
        notifyExposure();
    }

    @Override
    public void onClicked() {
        notifyClicked();
    }

    @Override
    public void onReward() {
        notifyDone();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onError(int code, String msg) {
        notifyError(code, msg);
    }

    @Override
    protected void onTrack(AdConfigBean config, AdTjBean tj) {
        Logger.d("AdTrack", config.getSpaceId() + " method " + tj.getMethodType() + (tj.getStatus() == null ? "" : " " + tj.getStatus()));
    }
}
