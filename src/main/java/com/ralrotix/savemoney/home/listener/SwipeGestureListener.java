/*
 * Turns raw touches into left-swipe, right-swipe and tap callbacks. Register it as a view's
 * OnTouchListener: onTouch feeds every event to its GestureDetector, and the detector calls back
 * into this same object. onFling compares the horizontal travel and speed with minDistance and
 * minVelocity. Subclasses override onSwipeLeft, onSwipeRight and onTap, whose default bodies do
 * nothing.
 */
package com.ralrotix.savemoney.home.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMinVelocity() {
        return minVelocity;
    }

    public void setMinVelocity(int minVelocity) {
        this.minVelocity = minVelocity;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    private int minDistance = 60;   //滑动的最小距离
    private int minVelocity = 100;      //滑动的最小速度
    /**
     * Built in the constructor with this object as its listener; replacing it through
     * setGestureDetector with a detector bound to another listener stops these callbacks.
     */
    public GestureDetector gestureDetector;

    public SwipeGestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    //e1、e2分别为触发该滑动事件的起点和终点，velocityX与velocityY 分别为 x轴与y轴上的速度
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //向左滑
        if (e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
            // Example: a fling from x=300 to x=200 at velocityX -500 travels 100 > 60 px at a
            // speed of 500 > 100, so it counts as a left swipe. With a non-negative minDistance,
            // at most one of the two directions can match.
            onSwipeLeft();

        }
        //向右滑
        if (e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
            onSwipeRight();
        }
        // The fling counts as handled even when neither threshold is met.
        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onTap();
        // onTap fires first, then the default result from SimpleOnGestureListener is returned.
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true for the down event keeps the detector tracking the gesture, so a later
        // fling or tap can still be recognised.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the view's touch result, so the view consumes only the
        // events the detector handled.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Hook for subclasses; onFling ignores the value returned here and from onSwipeRight.
     */
    public boolean onSwipeLeft() {
        return true;
    }

    public void onTap() {

    }

    public boolean onSwipeRight() {
        return true;
    }
}
