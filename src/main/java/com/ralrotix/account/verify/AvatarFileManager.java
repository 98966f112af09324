/*
 * Holds one process-wide avatar directory. getInstance creates the single instance lazily under
 * double-checked locking. init must run before getAvatarDir returns non-null, and it creates the
 * folder or empties it.
 */
package com.ralrotix.account.verify;

import android.content.Context;

import java.io.File;

public class AvatarFileManager {
    private File avatarDir;

    private static volatile AvatarFileManager instance;

    private AvatarFileManager() {
        super();
    }

    public static AvatarFileManager getInstance() {
        if (instance == null) {
            synchronized (AvatarFileManager.class) {
                if (instance == null) {
                    instance = new AvatarFileManager();
                }
            }
        }
        return instance;
    }

    public File getAvatarDir() {
        return avatarDir;
    }

    public void init(Context context) {
        File externalDir = context.getExternalFilesDir(null); // 外部自定义路径
        avatarDir = new File(externalDir, "sdh_avatar");
        // Files left from an earlier run are deleted, so the directory starts empty after each
        // init.
        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        } else {
            File[] files = avatarDir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }
}
