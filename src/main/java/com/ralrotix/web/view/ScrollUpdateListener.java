/*
 * Moves the refresh layout's spinner, through its kernel, to each integer offset the settle
 * animation produces.
 */
package com.ralrotix.web.view;

import android.animation.ValueAnimator;

class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SettleRunnable settleRunnable;

    ScrollUpdateListener(SettleRunnable settleRunnable) {
        this.settleRunnable = settleRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        settleRunnable.layout.getKernel().moveSpinner((Integer) animation.getAnimatedValue(), true);
    }
}
