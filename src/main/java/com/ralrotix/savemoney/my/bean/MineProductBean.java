/*
 * Plain product record with an id, short title, title, subtitle and next start time, all stored as
 * strings. The fields are protected, so subclasses and classes in the same package can read them
 * without the getters.
 */
package com.ralrotix.savemoney.my.bean;

public class  MineProductBean {
    protected String id;
    protected String short_title;
    protected String title;
    protected String sub_title;
    /**
     * Stored as text, so the caller must parse it and handle null or badly formed values.
     */
    protected String next_start_time_android;

    public String getId() {
        return id;
    }

    public String getNext_start_time_android() {
        return next_start_time_android;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNext_start_time_android(String next_start_time_android) {
        this.next_start_time_android = next_start_time_android;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
