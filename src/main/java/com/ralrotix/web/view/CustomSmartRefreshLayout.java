package com.ralrotix.web.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import common.util.log.Logger;

public class CustomSmartRefreshLayout extends SmartRefreshLayout{
    public CustomSmartRefreshLayout(Context context) {

        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * onlyOnce is a delay in milliseconds; 0 or less runs at once. Returns true only if mState is None
     * and isEnableRefreshOrLoadMore(mEnableRefresh) holds, even when the animation is only scheduled.
     */
    public boolean smoothScrollTo(int onlyOnce, final int duration, float percentToPull, final boolean toRefresh) {
        if (this.mState == RefreshState.None) {
            if (this.isEnableRefreshOrLoadMore(this.mEnableRefresh)) {
                // A running animation is cancelled before the new one replaces it in reboundAnimator.
                if (this.reboundAnimator != null) {
                    this.reboundAnimator.cancel();
                }
                Runnable runnable = new SettleRunnable(this,percentToPull,duration,toRefresh);
                if (onlyOnce > 0) {
                    // 占位动画，延迟期间阻止再次触发
                    this.reboundAnimator = new ValueAnimator();
                    this.postDelayed(runnable, onlyOnce);
                } else {
                    runnable.run();
                }

                return true;
            }
        }

        return false;
    }

    // SettleRunnable and its listeners are not subclasses: they reach SmartRefreshLayout's
    // protected state through these.
    ValueAnimator getReboundAnimator() {
        return reboundAnimator;
    }

    void setReboundAnimator(ValueAnimator animator) {
        reboundAnimator = animator;
    }

    RefreshKernel getKernel() {
        return mKernel;
    }

    int getSpinner() {
        return mSpinner;
    }

    int getHeaderHeight() {
        return mHeaderHeight;
    }

    void setLastTouchX(float x) {
        mLastTouchX = x;
    }

    @Override
    protected void overSpinner() {
        super.overSpinner();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.e("onTouchEvent"+event.getAction()+" ;;;  "+event.getX());
        return super.onTouchEvent(event);
    }
}
