/*
 * Options for opening a web page, filled by parseParams from launchParams JSON through Gson.
 * parseParams returns a fresh object rather than changing this one, so values already set here are
 * lost unless parsing yields nothing. Most flags have only getters, while the reload, back-press
 * and resume-callback flags can also be set by code.
 */
package com.ralrotix.base.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * How a web page is opened: the launchParams JSON of an Action, parsed by parseParams.
 */
public class ConfigParams {
    private String htmlUrl;
    private String title;
    private DataBean data;
    private String postData;
    private boolean usePost;
    private boolean withHead;
    private boolean needLoad;
    private boolean showTitle;
    private boolean showToolbar;
    private boolean isTitleBarImmerse;
    private boolean reloadWhenLogin;
    private boolean reloadWhenAddCoin;
    private boolean takeOverBackPressed;
    private boolean callbackWhenResumeAndPause;

    /**
     * Returns the params read from the JSON, or this object (defaults) when the JSON is empty or
     * not valid.
     */
    public ConfigParams parseParams(String json) {
        // An empty or null json leaves the caller with this same object and its current values.
        if (TextUtils.isEmpty(json)) {
            return this;
        }
        try {
            // Fields missing from the JSON keep Java defaults; for {"htmlUrl":"a","usePost":true}
            // the result has that url, usePost true and every other flag false.
            ConfigParams params = new Gson().fromJson(json, ConfigParams.class);
            // Gson returns null for input holding no value, such as whitespace only, so this falls
            // back to this object.
            return params != null ? params : this;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return this;
        }
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getTitle() {
        return title;
    }

    public DataBean getData() {
        return data;
    }

    public String getPostData() {
        return postData;
    }

    public boolean isUsePost() {
        return usePost;
    }

    public boolean isWithHead() {
        return withHead;
    }

    public boolean isNeedLoad() {
        return needLoad;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public boolean isTitleBarImmerse() {
        return isTitleBarImmerse;
    }

    public boolean isReloadWhenLogin() {
        return reloadWhenLogin;
    }

    public void setReloadWhenLogin(boolean reloadWhenLogin) {
        this.reloadWhenLogin = reloadWhenLogin;
    }

    public boolean isReloadWhenAddCoin() {
        return reloadWhenAddCoin;
    }

    public boolean isTakeOverBackPressed() {
        return takeOverBackPressed;
    }

    public void setTakeOverBackPressed(boolean takeOverBackPressed) {
        this.takeOverBackPressed = takeOverBackPressed;
    }

    public boolean isCallbackWhenResumeAndPause() {
        return callbackWhenResumeAndPause;
    }

    public void setCallbackWhenResumeAndPause(boolean callbackWhenResumeAndPause) {
        this.callbackWhenResumeAndPause = callbackWhenResumeAndPause;
    }

    public static class DataBean {
        private String wechat_pay_domain;
        private String ua;

        public String getWechat_pay_domain() {
            return wechat_pay_domain;
        }

        public String getUa() {
            return ua;
        }
    }
}
