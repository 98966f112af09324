/*
 * Static holder: getConfig returns null until setConfig runs, and volatile makes a config set on
 * one thread visible to readers on other threads.
 */
package com.ralrotix.base.consts;

/**
 * Holds the product's settings (IConfig) that the application sets in onCreate.
 */
public final class ConfigManger {
    private static volatile IConfig config;

    private ConfigManger() {
    }

    public static void setConfig(IConfig iConfig) {
        config = iConfig;
    }

    public static IConfig getConfig() {
        return config;
    }
}
