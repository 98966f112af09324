/*
 * Lazy singleton guarded by the class lock: get() and onDestroy() both synchronize on
 * VideoManager.class, so a destroy never clears an instance created after it.
 */
package com.ralrotix.base.utils;

import java.io.File;

/**
 * The cache of downloaded intro videos: one file per video URL under cache/video, named by the
 * URL's MD5.
 */
public class VideoManager {

    private static VideoManager instance;

    private VideoManager() {
    }

    public static synchronized VideoManager get() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    private File cacheDir() {
        // Resolved again on every call from the current context; the directory is not created
        // here.
        return new File(ContextUtil.get().getContext().getCacheDir(), "video");
    }

    /** Deletes the cached file of this URL. */
    public void removeVideoCache(String url) {
        if (url == null) {
            return;
        }
        File file = new File(cacheDir(), MD5Util.EncoderByMd5(url));
        // A missing file is skipped, and the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    /** Drops this manager; the next get() starts a new one. */
    public void onDestroy() {
        synchronized (VideoManager.class) {
            // Only the current instance clears the field, so an older manager that was already
            // replaced leaves the new one alone.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
