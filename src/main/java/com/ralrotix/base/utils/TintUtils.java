/*
 * Colours an image view's drawable with a single tint.
 */
package com.ralrotix.base.utils;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public class TintUtils {

    /** Draws the image view's picture in one colour. */
    public static void tintImageView(ImageView imageView, int color) {
        if (imageView != null) {
            // valueOf gives the same colour for every view state; a null view is ignored.
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
        }
    }
}
