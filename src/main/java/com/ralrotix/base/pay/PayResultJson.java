/*
 * Serialises a result code and message into a JSON string under the errCode and errMsg keys.
 */
package com.ralrotix.base.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResultJson {


    public static String toJsonResult(String code, String message) {
        try {
            JSONObject json = new JSONObject();
            json.put("errCode", code);
            json.put("errMsg", message);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only if put throws a JSONException.
        return null;
    }


}
