/*
 * Two result paths: an image pick arrives as a file path and a video pick as a Uri, so an
 * implementer handles both.
 */
package com.ralrotix.base.callback;

import android.net.Uri;

/**
 * Result of picking an avatar: an image path (null when nothing was picked) or a video's Uri.
 */
public interface AvatarPickCallback {
    void onReceivedChangedImg(String imgPath);

    void onReceivedChangedUri(Uri uri);
}
