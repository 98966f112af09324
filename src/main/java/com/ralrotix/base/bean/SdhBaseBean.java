/*
 * Fields are filled from the server's JSON and read through getters. listPositon is the one
 * writable field, so the app can stamp its own list index on an entry after parsing.
 */
package com.ralrotix.base.bean;

/**
 * One entry of an export list (shop_core/export/exports/{id}, pop-ups): picture, texts, the action
 * to run as JSON, and how often it may be shown. listPositon is the entry's place in its list,
 * set by the app and kept when the bean is passed on as JSON.
 */
public class SdhBaseBean {
    private String id;
    private String title;
    private String imgurl;
    private String content;
    private String remark;
    /**
     * Action kept as raw JSON text; SdhBaseItem carries a separate parsed Action beside it.
     */
    private String action_json_str;
    private boolean must_login;
    // -1: no limit.
    private int display_limit_time;
    // Seconds between two showings; -1: no interval.
    private long display_limit_time_duration;
    /**
     * The field and accessor names form the JSON key the position is written under, so renaming
     * them changes the serialized form.
     */
    private int listPositon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getAction_json_str() {
        return action_json_str;
    }

    public boolean isMust_login() {
        return must_login;
    }

    public int getDisplay_limit_time() {
        return display_limit_time;
    }

    public long getDisplay_limit_time_duration() {
        return display_limit_time_duration;
    }

    public int getListPositon() {
        return listPositon;
    }

    /**
     * Stores any int without checking it, negatives included; the list code decides what the index
     * means.
     */
    public void setListPositon(int listPositon) {
        this.listPositon = listPositon;
    }
}
