/*
 * Contract for one ad presenter: AdManager binds a container and activity to it, then loads a
 * config into it, and destroys it on release.
 */
package com.ralrotix.advertise.listener;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralrotix.advertise.net.AdConfigBean;

public interface AdDisplay {
    void load(AdConfigBean adConfigBean, AdListener listener);
    void bindContainer(ViewGroup view, Object obj);
    void destroy();
    void show(Activity activity, ViewGroup viewGroup);
}
