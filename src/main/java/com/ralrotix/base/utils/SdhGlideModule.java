/*
 * The app's Glide module; returning false stops Glide from scanning the manifest for older-style
 * module declarations.
 */
package com.ralrotix.base.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp in this package from
 * it.
 */
@GlideModule
public class SdhGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
