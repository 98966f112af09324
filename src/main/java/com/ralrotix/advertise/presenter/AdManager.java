/*
 * Holds one ad presenter at a time: show records the activity and container, and load discards any
 * earlier presenter, builds a new PlainAdPresenter bound to them and starts loading, so show must
 * come before load.
 */
package com.ralrotix.advertise.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.listener.AdDisplay;
import com.ralrotix.advertise.listener.AdListener;
import com.ralrotix.advertise.net.AdConfigBean;

public class AdManager {
    private Activity activity;
    private ViewGroup container;
    private AdDisplay display;

    public void show(Activity activity, ViewGroup viewGroup) {
        showInternal(activity, viewGroup, -2);
    }

    public void showInternal(Activity activity, ViewGroup viewGroup, int type) {
        this.activity = activity;
        this.container = viewGroup;
    }

    public void load(AdConfigBean adSettings, AdListener callback) {
        // Releasing first keeps only one presenter alive across repeated loads.
        release();
        display = new PlainAdPresenter();
        display.bindContainer(container, activity);
        display.load(adSettings, callback);
    }

    public void release() {
        if (display != null) display.destroy();
        display = null;
    }

}
