/*
 * register writes the JSON once. Later calls find the stored text and return, so the random AAID
 * stays the same until the app's data is cleared.
 */
package com.ralrotix.base.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Device identifiers for the request header, stored as JSON {oaid, vaid, aaid} in the default
 * preferences (AppUtils.getOaIdPhone reads it). OAID and VAID come from the vendor's identifier
 * service, which this build does not have, so they stay empty; AAID is the app's own anonymous
 * id, made once per install.
 */
public class DeviceOAIDUtils {

    /**
     * Package-private so that AppUtils, in the same package, reads the same key.
     */
    static final String KEY_OAID = "oaid_json";

    public static void register() {
        PreferencesManager prefs = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
        if (!TextUtils.isEmpty(prefs.getString(KEY_OAID, ""))) {
            return;
        }
        try {
            JSONObject ids = new JSONObject();
            ids.put("oaid", "");
            ids.put("vaid", "");
            ids.put("aaid", UUID.randomUUID().toString());
            prefs.putString(KEY_OAID, ids.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
