package com.ralrotix.base.bean;

/**
 * Result of the self-run mall login (shop_extra/selfrun/login), handed to the web service.
 */
public class YzLoginBean {
}
