/*
 * Overrides setFrame so that every layout pass rebuilds the image matrix from the new bounds. The
 * MATRIX scale type set in the constructor is what makes the view use that matrix.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its picture to the view's width and pins it to the bottom edge; what
 * does not fit is cut off at the top.
 */
public class AlignBottomImageView extends AppCompatImageView {

    public AlignBottomImageView(Context context) {
        this(context, null);
    }

    public AlignBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        Drawable drawable = getDrawable();
        // With no drawable, or one with no intrinsic width such as a color, the matrix is left as
        // it was.
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // Scale is based on width only: a 1080 px wide view and a 540x1200 picture give scale
            // 2, so the picture is drawn 2400 px tall.
            float scale = (float) (r - l) / drawable.getIntrinsicWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Shifts the picture by the height left over: in a 1600 px tall view, 1600 - 2400 =
            // -800, so the top 800 px are cut off. A shorter picture moves down instead.
            matrix.postTranslate(0, (b - t) - drawable.getIntrinsicHeight() * scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
