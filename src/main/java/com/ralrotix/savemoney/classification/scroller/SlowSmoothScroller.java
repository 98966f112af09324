/*
 * A LinearSmoothScroller whose only change is a slower speed per pixel.
 */
package com.ralrotix.savemoney.classification.scroller;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Description: 平滑滚动速度控制
 */
public class SlowSmoothScroller extends LinearSmoothScroller {


    public SlowSmoothScroller(Context context) {
        super(context);
    }

    /**
     * The value is milliseconds per pixel, six times the library's default of 25f/densityDpi. At
     * 480 dpi that is about 0.31 ms per pixel, so a 1000 px scroll takes roughly 312 ms.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 150f / displayMetrics.densityDpi;
    }

}
