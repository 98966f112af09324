/*
 * Extends the entry bean with row-level fields and fills the adapter's item contract with zeros,
 * so a plain item never stands for a real layout or binding. Row subclasses override getType and
 * getVariableId. The extra fields have only getters, apart from one setter, so they are filled
 * from JSON.
 */
package com.ralrotix.base.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;

/**
 * Base of the list rows built from server entries (icons, banners, wallet rows): the entry's
 * picture, texts, action JSON and login flag (from SdhBaseBean), plus the parsed action, the
 * badge and the picture shown once clicked. Each row type names its layout and binding variable;
 * plain entries (banner, panels, grid cells parsed as they are) are no list row of their own.
 */
public class SdhBaseItem extends SdhBaseBean implements MultiTypeAsyncAdapter.AdapterItem {
    private String name;
    private int position;
    // 2: banner, 8: common icon, else main icon (for click statistics).
    private int tjType;
    private boolean must_wechat_auth;
    /**
     * The parsed action; the inherited action_json_str keeps the raw text, and this class does
     * nothing to keep the two in step.
     */
    private Action action;
    private BadgeBean badge;
    private String after_click_img_url;
    /**
     * Text form of the position, set through setListPositonStr and separate from the int
     * listPositon inherited from SdhBaseBean.
     */
    private String listPositonStr;

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getTjType() {
        return tjType;
    }

    public boolean isMust_wechat_auth() {
        return must_wechat_auth;
    }

    public Action getAction() {
        return action;
    }

    public BadgeBean getBadge() {
        return badge;
    }

    public String getAfter_click_img_url() {
        return after_click_img_url;
    }

    public void setListPositonStr(String listPositonStr) {
        this.listPositonStr = listPositonStr;
    }

    /** No row layout of its own (0); row subclasses name theirs. */
    @Override
    public int getType() {
        return 0;
    }

    /** No binding variable of its own (0); row subclasses name theirs. */
    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Holds only the badge text, which stays null until it is filled from JSON.
     */
    public static class BadgeBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
