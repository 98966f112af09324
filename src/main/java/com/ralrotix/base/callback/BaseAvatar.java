/*
 * Mirrors two Activity callbacks so a host page can forward its own onActivityResult and
 * onRequestPermissionsResult with their arguments unchanged.
 */
package com.ralrotix.base.callback;

import android.content.Intent;

/**
 * Something that takes the host page's activity and permission results.
 */
public interface BaseAvatar {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
