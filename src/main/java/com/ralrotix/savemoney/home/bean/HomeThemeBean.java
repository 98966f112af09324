package com.ralrotix.savemoney.home.bean;

/**
 * Answer of shop_core/save/home/mood; no field of it is read.
 */
public class HomeThemeBean {
}
