/*
 * sortJson rebuilds the tree through sort, then serialises it with null values kept, so a key
 * whose value is null still appears in the text.
 */
package com.ralrotix.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.Map;
import java.util.TreeMap;

/**
 * Writes a JSON object with the keys of every nested object in ascending order, so that the same
 * content always gives the same text to sign.
 */
public class AscSortJsonUtils {

    public static String sortJson(JSONObject json) {
        return JSON.toJSONString(sort(json), SerializerFeature.WriteMapNullValue);
    }

    private static Object sort(Object value) {
        if (value instanceof JSONObject) {
            // TreeMap orders keys by String.compareTo, which compares UTF-16 code units, so "B"
            // sorts before "a".
            Map<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) {
                sorted.put(e.getKey(), sort(e.getValue()));
            }
            return sorted;
        }
        if (value instanceof JSONArray) {
            // Array order is kept; only objects inside the array get their keys sorted.
            JSONArray array = new JSONArray();
            for (Object item : (JSONArray) value) {
                array.add(sort(item));
            }
            return array;
        }
        return value;
    }
}
