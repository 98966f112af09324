/*
 * Wraps ARouter. The new*Service methods return the implementation registered for each module
 * interface. The launch methods build a route, attach extras and navigate. launchAction is the
 * general path: it reads a route and its parameters from an action JSON. An action with no route,
 * or any failure while handling it, ends in the same "not available" toast.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The module services looked up through ARouter, and the common jumps.
 */
public class ARouterUtils {

    /**
     * Each of these four getters goes through ARouter's lookup on every call and returns whatever
     * is registered for the interface.
     */
    public static IAccountService newAccountService() {
        return ARouter.getInstance().navigation(IAccountService.class);
    }

    public static IMallService newIMallService() {
        return ARouter.getInstance().navigation(IMallService.class);
    }

    public static IMainService newIMainService() {
        return ARouter.getInstance().navigation(IMainService.class);
    }

    public static IAdverService newAdverService() {
        return ARouter.getInstance().navigation(IAdverService.class);
    }

    /**
     * Opens the phone and SMS-code login screen.
     *
     * @param oldPhone   the number to fill in, or null
     * @param fromOneKey true when the user left the one-click login page for it
     */
    public static void launchBlackLogin(String oldPhone, boolean fromOneKey, Context context) {
        ARouter.getInstance().build("/account/BlackLoginActivity")
                .withString("oldPhone", oldPhone)
                .withBoolean("fromOneKey", fromOneKey)
                .navigation(context);
    }

    public static void launchBlackLogin(String oldPhone, Context context) {
        launchBlackLogin(oldPhone, false, context);
    }

    /** Opens the search page with the action JSON. */
    public static void launchSearch(String actionJson) {
        ARouter.getInstance().build("/search/SearchActivity")
                .withString("action", actionJson)
                .navigation();
    }

    public static void launchAction(String actionJson) {
        // Passes -1 for both offsetY and height when the caller has no position to give.
        launchAction(actionJson, -1, -1);
    }

    /**
     * Opens the page named by the action's "launch" path. The page gets the whole JSON as
     * "action", each launchParams entry as an extra of its own type, and offsetY and height.
     */
    public static void launchAction(String actionJson, int offsetY, int height) {
        try {
            JSONObject action = new JSONObject(actionJson);
            String launch = action.optString("launch");
            // optString gives an empty string for a missing "launch", so a missing route and an
            // empty route both show the toast instead of navigating.
            if (TextUtils.isEmpty(launch)) {
                toastNoFun();
                return;
            }
            // The raw JSON text goes along as "action", so the target page can read fields beyond
            // launchParams.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(launch))
                    .withString("action", actionJson)
                    .withInt("offsetY", offsetY)
                    .withInt("height", height);
            JSONObject params = action.optJSONObject("launchParams");
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // org.json keeps parsed numbers as Integer, Long or Double depending on their
                    // size and form, so each type gets its own extra: {"n":5} becomes withInt,
                    // {"n":3000000000} becomes withLong, and {"n":5.0} becomes withDouble.
                    Object value = params.get(key);
                    if (value instanceof Boolean) {
                        postcard.withBoolean(key, (Boolean) value);
                    } else if (value instanceof Integer) {
                        postcard.withInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        postcard.withLong(key, (Long) value);
                    } else if (value instanceof Double) {
                        postcard.withDouble(key, (Double) value);
                    } else if (value != JSONObject.NULL) {
                        postcard.withString(key, value.toString());
                    }
                }
            }
            postcard.navigation();
        } catch (Exception e) {
            e.printStackTrace();
            toastNoFun();
        }
    }

    /** Tells the user that this function is not available. */
    public static void toastNoFun() {
        ToastUtils.showSysToast("该功能暂未开放，敬请期待");
    }
}
