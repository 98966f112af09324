/*
 * Read-only pair filled from JSON; an unset type reads 0 and an unset web reads null.
 */
package com.ralrotix.base.bean;

/**
 * One page to crawl in the background: its kind and its url.
 */
public class SpiderWebBean {
    private int type;
    private String web;

    public int getType() {
        return type;
    }

    public String getWeb() {
        return web;
    }
}
