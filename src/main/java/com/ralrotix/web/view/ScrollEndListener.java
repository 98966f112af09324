/*
 * Listens to the settle animation that SettleRunnable starts. At the start it puts the layout's
 * kernel into PullDownToRefresh. At the end it moves the kernel to a release state chosen by
 * toRefresh, then calls overSpinner so the layout carries on from that state.
 */
package com.ralrotix.web.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;

class ScrollEndListener extends AnimatorListenerAdapter {
    final SettleRunnable settleRunnable;

    ScrollEndListener(SettleRunnable settleRunnable) {
        this.settleRunnable = settleRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after a cancel as well as a normal finish, so reboundAnimator is always cleared for the next
        // smoothScrollTo call.
        settleRunnable.layout.setReboundAnimator(null);
        if (settleRunnable.toRefresh) {
            if (settleRunnable.layout.getState() != RefreshState.ReleaseToRefresh) {
                settleRunnable.layout.getKernel().setState(RefreshState.ReleaseToRefresh);
            }
        } else {
            if (settleRunnable.layout.getState() != RefreshState.ReleaseToRefresh) {
                settleRunnable.layout.getKernel().setState(RefreshState.LoadReleased);
            }
        }
        settleRunnable.layout.overSpinner();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Integer division puts the touch point at mid-width, so a width of 1081 gives 540.
        settleRunnable.layout.setLastTouchX(settleRunnable.layout.getMeasuredWidth()/2);
        settleRunnable.layout.getKernel().setState(RefreshState.PullDownToRefresh);
    }
}
