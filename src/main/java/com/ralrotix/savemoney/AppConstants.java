/*
 * Holds fixed build and identity values for the app as static final fields. The class is final and
 * has no methods, so other code reads each value directly.
 */
package com.ralrotix.savemoney;

public final class AppConstants {
    public static final boolean DEBUG_MODE = false;
    public static final String APPLICATION_ID = "com.jubaopen.trexunpacking";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "blck";
    public static final int MIN_SDK_LEVEL = 5;
    public static final String VERSION_NAME = "1.0.4";
    public static final int VERSION_CODE = 17430;
    public static final String DISPLAY_LABEL = "暴龙拆卡";
    public static final String PRODUCT_TYPE = "card";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String BUILD_HASH = "YOUR_APP_ID";
    public static final int MIN_COMPAT_CODE = 36;
    /**
     * A relative path with a query string and no host. The secondary form differs only in its
     * funid parameter.
     */
    public static final String CARD_COMMON_URL = "card_service/common?appid=3&funid=27&isapp=1";
    public static final String CARD_COMMON_URL_SECONDARY ="card_service/common?appid=3&funid=40&isapp=1";
    public static final int FORMAT_VERSION = 1;
}
