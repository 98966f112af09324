/*
 * Helpers that walk an ad config list by index and carry advertId and sdhUpperLevelPage through a
 * JSON string: appendAdParams writes the two keys, and applyAdvertInfo reads them back onto a
 * bean.
 */
package com.ralrotix.advertise.presenter;

import android.app.Application;

import common.util.log.Logger;

import com.ralrotix.advertise.net.AdConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdConfigUtil {
    public static void init(Application application) {

    }

    /**
     * Returns {next index, config at adIndex}, or null for a null or empty list or an index past
     * the end; with three entries, adIndex 0 gives {1, list[0]} and adIndex 3 logs and gives null.
     */
    public static Object[] nextAdConfig(int adIndex, List<AdConfigBean> list) {
        Object[] obj = new Object[2];
        if (list == null || list.size() < 1) {
            return null;
        }
        if (adIndex <= list.size() - 1) {
            obj[1] = list.get(adIndex);
            obj[0] = adIndex + 1;
            return obj;
        }
        Logger.e("TAG", "广告次数超过！");
        return null;
    }

    public static String appendAdParams(String upperLevelPage, String advertId, String adConfigList) {
        try {
            JSONObject jsonObject = new JSONObject(adConfigList);
            jsonObject.put("sdhUpperLevelPage", upperLevelPage);
            jsonObject.put("advertId", advertId);
            adConfigList = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adConfigList;
    }

    public static void applyAdvertInfo(AdConfigBean adConfig, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString yields an empty string for an absent key, so the bean fields are set to
            // empty rather than left as they were.
            String advertId = jsonObject.optString("advertId");
            String sdhUpperLevelPage = jsonObject.optString("sdhUpperLevelPage");
            adConfig.setAdvertId(advertId);
            adConfig.setSdhUpperLevelPage(sdhUpperLevelPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
