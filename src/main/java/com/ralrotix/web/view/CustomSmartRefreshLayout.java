package com.ralrotix.web.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import common.util.log.Logger;

public class CustomSmartRefreshLayout extends SmartRefreshLayout{
    public CustomSmartRefreshLayout(Context context) {

        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * onlyOnce is a delay in milliseconds; 0 or less runs at once. Returns true only if L0 is None
     * and C0(A) holds, even when the animation is only scheduled.
     */
    public boolean smoothScrollTo(int onlyOnce, final int duration, float percentToPull, final boolean toRefresh) {
        if (this.L0 == RefreshState.None) {
            if (this.C0(this.A)) {
                // A running animation is cancelled before the new one replaces it in W0.
                if (this.W0 != null) {
                    this.W0.cancel();
                }
                Runnable runnable = new SettleRunnable(this,percentToPull,duration,toRefresh);
                if (onlyOnce > 0) {
                    // 占位动画，延迟期间阻止再次触发
                    this.W0 = new ValueAnimator();
                    this.postDelayed(runnable, onlyOnce);
                } else {
                    runnable.run();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("onTouchEvent"+event.getAction()+" ;;;  "+event.getX());
        return super.onTouchEvent(event);
    }
}
