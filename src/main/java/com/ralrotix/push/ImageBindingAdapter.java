/*
 * Binds the selRoundView layout attribute to a rounded image view, which loads the given URL
 * through Glide and shows the launcher icon as a placeholder.
 */
package com.ralrotix.push;

import androidx.databinding.BindingAdapter;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.base.utils.GlideApp;

public class ImageBindingAdapter {

    @BindingAdapter(value = {"selRoundView"})
    public static void loadRoundImage(SelectableRoundedImageView view, String url) {
        GlideApp.with(view.getContext())
                .asDrawable()
                .placeholder(com.ralrotix.base.R.drawable.ic_launcher)
                .load(url)
                .into(view);
    }
}
