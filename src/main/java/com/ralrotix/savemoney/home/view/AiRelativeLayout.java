/*
 * Watches touches passing through this layout to share horizontal swipes with a scrolling
 * container two levels up. On press it stops that ancestor from intercepting and posts false on
 * the "viewPageEvent" bus channel. Once a move is mostly horizontal and longer than a few pixels,
 * it lets the ancestor intercept again. On release or cancel it posts true. It never consumes
 * events itself, because it always returns the superclass decision.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ralrotix.base.bus.LiveEventBus;

public class AiRelativeLayout extends RelativeLayout {


    public float touchStartX;

    public float touchStartY;

    public float touchLastX;
    public float touchLastY;

    public AiRelativeLayout(Context context) {
        super(context);
    }

    public AiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //判断滑动方向
    private int getSwipeDirection(float moveX, float moveY) {
        // Equal absolute distances fall to the vertical branch. Horizontal moves return 114 for
        // positive X and 108 for negative X; vertical moves return 98 for positive Y and 116
        // otherwise.
        if (Math.abs(moveX) > Math.abs(moveY)) {
            if (moveX > 0) {
                return 114;
            } else {
                return 108;
            }
        } else {

            if (moveY > 0) {
                return 98;
            } else {
                return 116;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float touchX = ev.getX();
        float touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = touchX;
                touchStartY = touchY;
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                LiveEventBus.get().with("viewPageEvent").postValue(false);
                break;
            case MotionEvent.ACTION_MOVE:
                //滑动的X距离，Y距离
                float moveX = touchX - touchStartX;
                float moveY = touchY - touchStartY;
                // Moves of 4 pixels or less in X are ignored. For example, a start of (10,10) and
                // a move to (16,12) give moveX 6, which passes; since 6 exceeds 2, the direction
                // is 114.
                int gap = 4;
                if (Math.abs(moveX) > gap) {
                    int direction = getSwipeDirection(moveX, moveY);
                    switch (direction) {
                        // 向左滑动
                        case 108:
                            getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            LiveEventBus.get().with("viewPageEvent").postValue(false);
                            break;
                        // 向右滑动
                        case 114:
                            getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            LiveEventBus.get().with("viewPageEvent").postValue(false);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //当移动完成的时候
                LiveEventBus.get().with("viewPageEvent").postValue(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                LiveEventBus.get().with("viewPageEvent").postValue(true);
                break;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }
}
