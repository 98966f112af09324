// Stand-in for Umeng share (com.umeng.umsdk:share-core): not served, so sharing is not rebuilt.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Only the members the app calls. With no share SDK there is no pending share whose result could
 * come back, so onActivityResult has nothing to deliver.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI(Context context) {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Empty here; in Umeng's SDK this passes the result to the platform handler of a pending share
     * or sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
