/*
 * Process-wide singleton that caches the ConfigBean in memory and in the app_config_info
 * preference file as Gson JSON. getConfig loads from the file lazily, the save methods replace
 * both copies, and getServiceLogin reads login_type from whatever getConfig returns. The
 * first-launch and guide flags live only in memory and reset with the process.
 */
package com.ralrotix.base.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrotix.base.utils.ContextUtil;

/**
 * Holds the project config (ConfigBean) for the whole app: kept in memory and in a preference
 * file as JSON, so the last config is there again after a restart. Also keeps the first-launch and
 * guide flags of the running app.
 */
public class AppConfigInfo {
    private static final String PREF_NAME = "app_config_info";
    private static final String KEY_CONFIG = "config_bean";
    /**
     * volatile so the double-checked creation in getIntance never hands out a half-built instance.
     */
    private static volatile AppConfigInfo instance;

    private ConfigBean config;
    private boolean firstLaunch;
    private boolean hasShowGuideDone;

    private AppConfigInfo() {
    }

    public static AppConfigInfo getIntance() {
        if (instance == null) {
            synchronized (AppConfigInfo.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new AppConfigInfo();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return ContextUtil.get().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The config last saved, or the stored one when none was saved in this run; null if never
     * loaded.
     */
    public synchronized ConfigBean getConfig() {
        if (config == null) {
            String json = preferences().getString(KEY_CONFIG, "");
            // With nothing stored the config stays null, so each later call reads the file again.
            if (!TextUtils.isEmpty(json)) {
                config = new Gson().fromJson(json, ConfigBean.class);
            }
        }
        return config;
    }

    /**
     * Keeps the config and writes it in the background.
     */
    public synchronized void saveConfig(ConfigBean configBean) {
        config = configBean;
        // A null config is stored as an empty string, which getConfig treats as nothing stored;
        // apply writes in the background.
        preferences().edit().putString(KEY_CONFIG, configBean == null ? "" : new Gson().toJson(configBean)).apply();
    }

    /**
     * Keeps the config and writes it before returning.
     */
    public synchronized void saveConfigSync(ConfigBean configBean) {
        config = configBean;
        // commit blocks until the write finishes, for callers that need it stored before going on.
        preferences().edit().putString(KEY_CONFIG, configBean == null ? "" : new Gson().toJson(configBean)).commit();
    }

    /**
     * True when the server requires a login before the app is used: a loaded config whose
     * login_type is not 2 (2 lets a logged-out app go on).
     */
    public boolean getServiceLogin() {
        ConfigBean bean = getConfig();
        // With login_type 2 this is false, with 0 or any other value it is true, and without a
        // config or switch block it is false.
        return bean != null && bean.getConfig_switch() != null && bean.getConfig_switch().getLogin_type() != 2;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public void setHasShowGuideDone(boolean hasShowGuideDone) {
        this.hasShowGuideDone = hasShowGuideDone;
    }
}
