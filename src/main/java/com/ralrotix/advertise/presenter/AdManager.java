package com.ralrotix.advertise.presenter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.listener.AdListener;
import com.ralrotix.advertise.net.AdConfigBean;

/**
 * Entry point for loading and showing ads; show passes type -2 to showInternal.
 */
public class AdManager {

    public void show(Activity activity, ViewGroup viewGroup) {
        showInternal(activity, viewGroup, -2);
    }

    public void showInternal(Activity activity, ViewGroup viewGroup, int type) {

    }

    public void load(AdConfigBean adSettings, AdListener callback) {

    }

    public void release() {

    }

}
