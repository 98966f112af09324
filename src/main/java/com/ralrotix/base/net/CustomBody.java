/*
 * Builds a signed JSON request body for OkHttp. getData adds the device header from NetDataUtil to
 * the caller's Gson object and copies it into a fastjson object. It then computes an MD5 "sign"
 * over the sorted content and, for task requests, adds a per-device "signature" and "timestamp".
 * The sign is taken before "signature", "timestamp" and "sign" are added, so none of those three
 * fields is part of its input.
 */
package com.ralrotix.base.net;

import common.util.log.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrotix.base.consts.ConfigManger;
import com.ralrotix.base.utils.AscSortJsonUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.MD5Util;
import com.ralrotix.base.utils.Machine;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomBody {

    /**
     * Mutates the caller's map by adding "phead", so the header is included in the signed content.
     * The Gson object is serialized to text and parsed again, because the signing and output code
     * works on fastjson objects.
     */
    public static RequestBody getData(JsonObject map) {
        map.add("phead", NetDataUtil.getPheadGson(ContextUtil.get().getContext()));
        JSONObject jsonObject = JSON.parseObject(new Gson().toJson(map));
        // Signed here, before any later puts, so later values do not change the sign.
        String sign = getSign(jsonObject);
        String mySign = null;
        // Only requests carrying "task_type" get "signature" and a millisecond "timestamp". The
        // task_type value must be a JSON primitive, or getAsString fails.
        if (map.has("task_type")) {
            long timestamp = System.currentTimeMillis();
            String androidId = Machine.getAndroidId(ContextUtil.get().getContext());
            mySign = getSignature(androidId, map.get("task_type").getAsString(), timestamp);
            jsonObject.put("signature", mySign);
            jsonObject.put("timestamp", timestamp);
        }
        // Overwrites the copied value with the Gson element's string form. As with task_type, a
        // non-primitive value makes getAsString fail.
        if (map.has("extra_parameter")){
            jsonObject.put("extra_parameter",map.get("extra_parameter").getAsString());
        }
        jsonObject.put("sign", sign);
        // WriteMapNullValue keeps keys whose value is null, while null strings are written as ""
        // and null lists as [].
        String json = JSON.toJSONString(jsonObject, new SerializerFeature[]{SerializerFeature.WriteMapNullValue, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty});
        //用于输出日志
        Logger.logJson(map.toString());
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * Wraps the string from AscSortJsonUtils.sortJson in the same prefix on both sides, MD5-hashes
     * it, and upper-cases the result.
     */
    public static String getSign(JSONObject jsonObject) {
        String prefix = "YOUR_SIGN_SALT";
        String sorted = AscSortJsonUtils.sortJson(jsonObject);
        String newString = prefix + sorted + prefix;
        Logger.logFormat("--加签前参数--[{}]", sorted);
        String sign = MD5Util.EncoderByMd5(newString).toUpperCase();
        Logger.logFormat("--加签后参数--[{}]", sign);
        return sign;
    }

    /**
     * Joins prefix, androidId, app id, taskType, timestamp and prefix with '|'. For example,
     * androidId "a1", app id 7, taskType "x" and timestamp 1000 give
     * "<prefix>|a1|7|x|1000|<prefix>", which is then hashed. Unlike getSign, the digest is not
     * upper-cased here.
     */
    private static String getSignature(String androidId, String taskType, long timestamp) {
        String prefix = "YOUR_SIGN_SALT";
        int prdId = ConfigManger.getConfig().getAppId();
        String signature;
        StringBuilder sb = new StringBuilder();
        signature = sb.append(prefix)
                .append("|")
                .append(androidId)
                .append("|")
                .append(prdId)
                .append("|")
                .append(taskType)
                .append("|")
                .append(timestamp)
                .append("|")
                .append(prefix).toString();
        signature = MD5Util.EncoderByMd5(signature);
        return signature;
    }
}
