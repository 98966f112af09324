/*
 * Converts base64 picture text into a Bitmap and stores a Bitmap in the system gallery, reporting
 * the save result to the user by toast.
 */
package com.ralrotix.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Base64;

/**
 * Pictures handed over by web pages: base64 text to a bitmap, and a bitmap into the gallery.
 */
public class ImageUtil {

    /** Decodes base64 picture text, with or without a "data:image/...;base64," prefix. */
    public static Bitmap stringtoBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf("base64,");
        // Seven is the length of "base64,", so the data starts right after it, e.g.
        // "data:image/png;base64,AAAA" keeps "AAAA".
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Malformed base64 throws and gives null; bytes that are not a picture make
            // BitmapFactory return null as well.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves the bitmap into the system gallery and tells the user how it went. */
    public static boolean saveBitmap(Bitmap bitmap) {
        boolean saved = false;
        if (bitmap != null) {
            try {
                String uri = MediaStore.Images.Media.insertImage(ContextUtil.get().getContext().getContentResolver(),
                        bitmap, "img_" + System.currentTimeMillis(), null);
                // A null URI from the gallery insert counts as failure, the same as an exception.
                saved = uri != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.showSysToast(saved ? "图片已保存到相册" : "图片保存失败，稍后重试");
        return saved;
    }
}
