/*
 * Overrides only onMeasure: the width is the size from the width spec, and the height follows the
 * drawable's ratio, ignoring the height spec.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes its width from the layout and its height from the picture's aspect
 * ratio, so the whole picture shows without bars.
 */
public class ResizaBaseImageView extends AppCompatImageView {

    public ResizaBaseImageView(Context context) {
        super(context);
    }

    public ResizaBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Falls back to normal measuring when there is no drawable, when the drawable has no
        // intrinsic size (a color, say) or when the width spec gives 0.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Rounded up so the picture is never clipped by a pixel: a width of 1080 and a 750x1334
        // picture give 1920.96, measured as 1921.
        int height = (int) Math.ceil(width * (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
