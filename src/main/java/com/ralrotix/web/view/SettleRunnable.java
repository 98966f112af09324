/*
 * Builds the layout's rebound animation and starts it. The animation runs from the current spinner
 * offset to a fraction of the header height, and is stored in reboundAnimator so smoothScrollTo
 * can cancel it. ScrollUpdateListener moves the spinner on each frame, and ScrollEndListener sets
 * the states. Both listeners read layout and toRefresh back from this runnable.
 */
package com.ralrotix.web.view;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

class SettleRunnable implements Runnable {
    final float scale;
    private final int duration;
    final boolean toRefresh;
    final CustomSmartRefreshLayout layout;

    SettleRunnable(CustomSmartRefreshLayout layout, float scale, int duration, boolean toRefresh) {
        this.layout = layout;
        this.scale = scale;
        this.duration = duration;
        this.toRefresh = toRefresh;
    }

    @Override
    public void run() {
        // Starts from mSpinner and ends at mHeaderHeight * scale, truncated to int. For example,
        // mHeaderHeight = 301 and scale = 0.55 give 165.55, so the end value is 165.
        layout.setReboundAnimator(ValueAnimator.ofInt(layout.getSpinner(), (int) (layout.getHeaderHeight() * scale)));
        layout.getReboundAnimator().setDuration(duration);
        layout.getReboundAnimator().setInterpolator(new DecelerateInterpolator());
        layout.getReboundAnimator().addUpdateListener(new ScrollUpdateListener(this));
        layout.getReboundAnimator().addListener(new ScrollEndListener(this));
        layout.getReboundAnimator().start();
    }
}
