/*
 * Produces a shaking motion: a sine wave whose swing shrinks steadily to zero by the end of the
 * animation.
 */
package com.ralrotix.base.widge.interpolator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;

/**
 * 上下抖动的速度插值器
 */
public class MyCycleInterpolator extends CycleInterpolator {

    private float cycles;

    public MyCycleInterpolator(float cycles) {
        super(cycles);
        this.cycles = cycles;
    }


    public MyCycleInterpolator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public float getInterpolation(float input) {
        // With cycles 2, an input of 0.125 gives sin(π/2)·0.875 = 0.875. At input 1 the factor
        // 1−input is 0, so the result is 0 and the motion ends at rest.
        return (float) (Math.sin(2 * cycles * Math.PI
                * input))
                * (1.0f-input);
    }
}
