/*
 * Uses the same sizing rule as ResizaBaseImageView, but the ratio comes from the bounds of the
 * Lottie composition. Because the composition may arrive after the first measure, setting it asks
 * for a new layout.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

/**
 * Lottie view that takes its width from the layout and its height from the animation's aspect
 * ratio.
 */
public class ResizaBaseLottieView extends LottieAnimationView {

    public ResizaBaseLottieView(Context context) {
        super(context);
    }

    public ResizaBaseLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setComposition(LottieComposition composition) {
        super.setComposition(composition);
        // Without this, the view would keep the size it was measured at before the composition
        // existed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LottieComposition composition = getComposition();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        Rect bounds = composition == null ? null : composition.getBounds();
        // With no composition yet, empty bounds or a zero width spec, the view measures as Lottie
        // normally does.
        if (bounds == null || bounds.width() <= 0 || bounds.height() <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Rounded up: 1000 px wide with 375x250 bounds gives 666.67, measured as 667.
        setMeasuredDimension(width, (int) Math.ceil(width * (float) bounds.height() / bounds.width()));
    }
}
