/*
 * Wraps a named SharedPreferences file opened through the application context. A chain of put
 * calls lands in one lazily created editor until commit, commitImmediate or clear takes it, and
 * the next put starts a fresh one. Reads go straight to the preferences and do not see uncommitted
 * puts.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A view of one SharedPreferences file with its own pending editor: put* collects changes, commit() writes them in
 * the background, commitImmediate() writes them before returning.
 */
public class PreferencesManager {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferencesManager(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static PreferencesManager get(Context context, String name) {
        // Every call makes a new manager, so pending puts belong only to the instance they were
        // made on; committing another instance for the same file writes none of them.
        return new PreferencesManager(context, name);
    }

    /** Login token, user info and other account data. */
    public static PreferencesManager getAccountPrivatePreference(Context context) {
        return get(context, "account_private");
    }

    /** App-wide settings and cached data. */
    public static PreferencesManager getDefaultSharedPreference(Context context) {
        return get(context, context.getPackageName() + "_preferences");
    }

    /** Show counts and times of pop-up dialogs. */
    public static PreferencesManager getDialogPreference(Context context) {
        return get(context, "dialog_preference");
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    private synchronized SharedPreferences.Editor takeEditor() {
        // Handing out the editor and nulling the field under one lock means a later put starts a
        // new editor instead of adding to one already being written.
        SharedPreferences.Editor e = edit();
        editor = null;
        return e;
    }

    public PreferencesManager putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PreferencesManager putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PreferencesManager putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PreferencesManager putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public void commit() {
        // apply updates memory at once and writes the file in the background with no result;
        // commitImmediate uses commit, which writes before returning and reports success.
        takeEditor().apply();
    }

    public boolean commitImmediate() {
        return takeEditor().commit();
    }

    /** Removes every key of this file at once, pending changes included. */
    public void clear() {
        takeEditor().clear().commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
