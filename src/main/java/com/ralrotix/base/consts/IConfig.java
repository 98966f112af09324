/*
 * Read through ConfigManger.getConfig(). Every method is a plain getter the product implements,
 * and there are no defaults here.
 */
package com.ralrotix.base.consts;

/**
 * The product's settings, given by the application at start.
 */
public interface IConfig {
    int getAppId();

    String getAppType();

    int getWalletFunId();

    int getCouponFunId();

    boolean needAppUpdate();

    String getPackageName();

    /** Path prefix of the product's web pages. */
    String getUrlPrePath();

    String getUrlCoin();

    String getUrlWaitToGet();
}
