/*
 * Two overloads: the string one parses leniently and hands over to the JSONObject one, which
 * copies six keys into a new MessageInfo. Neither ever returns null, and id is left at 0 so that
 * the insert makes a new row.
 */
package com.ralrotix.push.data;

import android.text.TextUtils;

import com.ralrotix.push.bean.MessageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a MessageInfo out of a push message's JSON extras (also the JSON the web page hands to
 * saveNotifyMessageInfo): title, content, icon_url, response_params (the action to open, an object
 * or a string), msg_id and time (milliseconds). Missing keys stay empty.
 */
public class PushDataParser {

    public static MessageInfo parseMessageInfoFromJSONObject(JSONObject jsonObject) {
        MessageInfo info = new MessageInfo();
        // A null object gives a MessageInfo with every text field null and a time of 0.
        if (jsonObject == null) {
            return info;
        }
        // optString gives "" for a missing key, so once parsed these text fields are empty rather
        // than null.
        info.setTitle(jsonObject.optString("title"));
        info.setContent(jsonObject.optString("content"));
        info.setIconUrl(jsonObject.optString("icon_url"));
        info.setResponseParams(jsonObject.optString("response_params"));
        info.setServerId(jsonObject.optString("msg_id"));
        // optLong gives 0 when time is missing or cannot be read as a number, and saveMessage then
        // replaces that 0 with the current time.
        info.setTime(jsonObject.optLong("time"));
        return info;
    }

    /**
     * Raw extras: an empty or malformed string gives an empty MessageInfo, so the caller can still
     * fill it from the message's own title and content.
     */
    public static MessageInfo parseMessageInfoFromJSONObject(String json) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                // The stack trace is printed and parsing goes on with a null object.
                e.printStackTrace();
            }
        }
        return parseMessageInfoFromJSONObject(jsonObject);
    }
}
