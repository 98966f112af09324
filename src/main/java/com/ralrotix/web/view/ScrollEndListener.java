package com.ralrotix.web.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.constant.RefreshState;

class ScrollEndListener extends AnimatorListenerAdapter {
    final SettleRunnable settleRunnable;

    ScrollEndListener(SettleRunnable settleRunnable) {
        this.settleRunnable = settleRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after a cancel as well as a normal finish, so W0 is always cleared for the next
        // smoothScrollTo call.
        settleRunnable.layout.W0 = null;
        // Which state is set depends on the direction requested in smoothScrollTo.
        if (settleRunnable.toRefresh) {
            if (settleRunnable.layout.L0 == RefreshState.ReleaseToRefresh) {
                settleRunnable.layout.J0.b(RefreshState.PullDownToRefresh);
            }
        } else {
            if (settleRunnable.layout.L0 != RefreshState.ReleaseToRefresh) {
                settleRunnable.layout.J0.b(RefreshState.LoadReleased);
            }
        }
        settleRunnable.layout.G0();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs before the first value update, so this setup is done before the first step is
        // applied.
        settleRunnable.layout.j =settleRunnable.layout.getMeasuredWidth()/2;
        settleRunnable.layout.J0.b(RefreshState.PullDownToRefresh);
    }
}
