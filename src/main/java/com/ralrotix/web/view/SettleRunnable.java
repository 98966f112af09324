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
        // Starts from b_4 and ends at u0 * scale, truncated to int. For example, u0 = 301 and
        // scale = 0.55 give 165.55, so the end value is 165.
        layout.W0 = ValueAnimator.ofInt(layout.b_4, (int) (layout.u0 * scale));
        layout.W0.setDuration(duration);
        layout.W0.setInterpolator(new DecelerateInterpolator());
        // The listeners read layout and toRefresh back from this runnable.
        layout.W0.addUpdateListener(new ScrollUpdateListener(this));
        layout.W0.addListener(new ScrollEndListener(this));
        layout.W0.start();
    }
}
