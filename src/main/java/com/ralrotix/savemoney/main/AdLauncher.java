/*
 * Eager singleton holding a launch type and an ad JSON string. Each setter returns the instance so
 * calls can chain, and launchType stays -1 until one is set.
 */
package com.ralrotix.savemoney.main;

/**
 * Holds the start advertisement the splash hands over: its launch type and ad JSON.
 */
public class AdLauncher {
    private static final AdLauncher INSTANCE = new AdLauncher();

    private int launchType = -1;
    private String adJson;

    public static AdLauncher getInstance() {
        return INSTANCE;
    }

    public AdLauncher setLaunchType(int launchType) {
        this.launchType = launchType;
        return this;
    }

    public AdLauncher setAdJson(String adJson) {
        this.adJson = adJson;
        return this;
    }
}
