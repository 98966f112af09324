/*
 * Drives three views with view property animators that all share one duration. slideIn moves the
 * panel down into place while the bar fades out and the close icon fades in. slideOut moves the
 * panel back up and fades the bar in, then hides the panel. Only slideOut reports to a listener.
 */
package com.ralrotix.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Slides the all-categories panel down over the category bar, and back up.
 */
public class AnimationUtil {

    private static final long DURATION = 250;

    public interface OnAnimationListener {
        void onAniStart();

        void onAnimEnd();
    }

    /** Shows the panel sliding down from above, fades the bar out and the close icon in. */
    public static void slideIn(RelativeLayout panel, RelativeLayout bar, ImageView close) {
        panel.setVisibility(View.VISIBLE);
        // Before the first layout the height is 0, so a 300dp estimate is used to start the panel
        // fully above its place.
        int height = panel.getHeight() > 0 ? panel.getHeight() : ViewUtil.dp2px(300);
        panel.setTranslationY(-height);
        // setListener(null) clears any listener still attached by slideOut, which would otherwise
        // hide the panel when this animation ends.
        panel.animate().translationY(0).setDuration(DURATION).setListener(null).start();
        bar.animate().alpha(0f).setDuration(DURATION).start();
        close.setAlpha(0f);
        close.animate().alpha(1f).setDuration(DURATION).start();
    }

    /** Slides the panel back up and hides it, and fades the bar in again. */
    public static void slideOut(final RelativeLayout panel, RelativeLayout bar, final OnAnimationListener listener) {
        bar.animate().alpha(1f).setDuration(DURATION).start();
        panel.animate().translationY(-panel.getHeight()).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (listener != null) {
                            listener.onAniStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's animator is shared and keeps its listener, so this listener
                        // is removed here to stop later panel animations from running it again.
                        panel.animate().setListener(null);
                        panel.setVisibility(View.GONE);
                        // Puts the hidden panel back at its laid-out position.
                        panel.setTranslationY(0);
                        if (listener != null) {
                            listener.onAnimEnd();
                        }
                    }
                }).start();
    }
}
