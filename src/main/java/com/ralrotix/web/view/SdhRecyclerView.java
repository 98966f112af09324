/*
 * RecyclerView that declines to intercept a touch move whose latest step was more horizontal than
 * vertical, so that move reaches the touched child. In all other cases it falls back to
 * RecyclerView's own interception. Only the last two positions count, tracked in lastX/lastY and
 * previousX/previousY.
 */
package com.ralrotix.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import common.util.log.Logger;

public class SdhRecyclerView extends RecyclerView {


    public SdhRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SdhRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private float lastX; //上一次点击的横坐标
    private float lastY; //上一次点击的纵坐标
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept=false;

        switch (ev.getAction()){
            // Sets the starting point, so the first move's step is measured from where the finger
            // went down.
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                intercept=false;
                break;
            // Moving from (100,200) to (110,203) gives moveX 10 and moveY 3, so intercept is true
            // and the method returns false.
            case MotionEvent.ACTION_MOVE:
                previousX = lastX;
                previousY = lastY;
                lastX = ev.getX();
                lastY = ev.getY();
                float moveX = Math.abs(previousX - lastX);
                float moveY = Math.abs(previousY - lastY);

                Logger.e("onTouchEvent moveX： "+(moveX*(3.73))+" moveY  "+moveY);
                // 横向滑动时不拦截，交给子 View 处理
                intercept =  moveX > moveY ;
                break;
            case MotionEvent.ACTION_UP:
                intercept=false;
                break;
        }

        return intercept?false:super.onInterceptTouchEvent(ev);
    }



    private  float previousX;
    private  float previousY;
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }
}
