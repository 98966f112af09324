/*
 * A ViewPager with a touch switch. When canScroll is false, both touch handlers return false
 * without calling the pager, so swipes go on to other views.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home page's view pager.
 */
public class SdhViewPager extends ViewPager {

    public SdhViewPager(Context context) {
        super(context);
    }

    public SdhViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defaults to true, so the pager swipes like a plain ViewPager until it is told otherwise.
     */
    private boolean canScroll = true;

    /**
     * false stops paging by touch; the page can still be changed in code.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        // Short-circuits: with canScroll false the pager never sees the event, so no drag can
        // start.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
