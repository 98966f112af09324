/*
 * Loads a URL into an image view through Glide, with no placeholder and no empty check.
 */
package com.ralrotix.base.widge;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
