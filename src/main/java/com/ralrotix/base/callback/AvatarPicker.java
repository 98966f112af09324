/*
 * Adds the pick flow on top of BaseAvatar's result hooks: requestPermissionAndPick starts it, and
 * results come back through handleActivityResult.
 */
package com.ralrotix.base.callback;

import android.content.Intent;

/**
 * Picks an avatar (photo, album or video) for the host page, asking for the permission first.
 */
public interface AvatarPicker extends BaseAvatar {
    void requestPermissionAndPick();

    void launchPickerByType();

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
