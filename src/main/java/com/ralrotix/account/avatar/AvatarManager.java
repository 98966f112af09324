/*
 * An eager singleton with no state of its own: init only passes the Application on to
 * AvatarFileManager's single instance, so every call to it reaches that one manager.
 */
package com.ralrotix.account.avatar;

import android.app.Application;

import com.ralrotix.account.verify.AvatarFileManager;

/**
 * Sets up where picked avatars are kept (AvatarFileManager's directory) once the app starts.
 */
public final class AvatarManager {
    private static final AvatarManager INSTANCE = new AvatarManager();

    private AvatarManager() {
    }

    public static AvatarManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        AvatarFileManager.getInstance().init(application);
    }
}
