/*
 * Static helpers that load a URL into an image view through Glide. Each one clears the view on a
 * null or empty URL, which also removes a stale picture from a reused view.
 */
package com.ralrotix.base.widge;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.base.R;

/**
 * Image loading for the data-binding layouts: a URL into an image view through Glide.
 */
public class ImageBindingAdapters {

    /** Loads the URL, showing the app icon until it arrives; an empty URL clears the view. */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        // Glide.with ties the request to the lifecycle of the view's context.
        Glide.with(view.getContext()).load(url).placeholder(R.drawable.ic_launcher).into(view);
    }

    /**
     * Plain load with no placeholder and no transformation, so the view's own scale type decides
     * the fit.
     */
    public static void bindImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Goods pictures fill their square and are cropped at the edges. */
    public static void bindGoodsImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext()).load(url).centerCrop().into(view);
    }
}
