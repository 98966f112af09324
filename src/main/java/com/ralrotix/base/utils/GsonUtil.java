/*
 * Turns objects into JSON and back with one shared Gson instance; parse failures are printed and
 * swallowed rather than thrown.
 */
package com.ralrotix.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from beans with one shared Gson. Parsing answers null (fromJson) or an empty list
 * (fromJsonArray) for empty or malformed text.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson itself also gives null for null or empty text.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            // Each array element is converted on its own with clazz, because a Class cannot
            // describe List<T>; text that parses but is not an array gives an empty list.
            JsonElement element = JsonParser.parseString(json);
            if (element != null && element.isJsonArray()) {
                for (JsonElement item : element.getAsJsonArray()) {
                    list.add(GSON.fromJson(item, clazz));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
