package com.ralrotix.savemoney.main.bean;

/**
 * Start-screen advertisement as served by the start-advert export and cached in preferences. The
 * splash opens no ad page, so no field of it is read.
 */
public class AdScreenBean {
}
