/*
 * Holds two public fields, a theme style code and a background URL, with no accessors or checks.
 */
package com.ralrotix.savemoney.home.bean;

/**
 * Theme the home page hands to its host: style (0 default, 2 dark, other light) and background.
 */
public class HomeBotThemeBean {
    public int themeStyle;
    public String themeBgUrl;
}
