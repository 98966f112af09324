/*
 * Overrides measurement only. The width comes from the parent's spec and the height is derived
 * from the drawable's intrinsic ratio, so the parent's height spec is ignored whenever a sized
 * drawable is present.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralrotix.base.widge.RoundImageView;

/**
 * Rounded image view whose height follows its width in the drawable's aspect ratio, so a banner
 * image keeps its proportions at any width.
 */
public class RoundaResizaImageView extends RoundImageView {

    public RoundaResizaImageView(Context context) {
        super(context);
    }

    public RoundaResizaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or with a drawable that reports no intrinsic size, the normal
        // measurement applies, which also avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounded up so the image is never cropped by a pixel. Example: width 1080 and a 700×333
        // drawable give 1080 × 333 / 700 = 513.7, so the height is 514.
        int height = (int) Math.ceil(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
