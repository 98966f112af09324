package com.ralrotix.base.bean;

/**
 * Latest app version from shop_box/box/order/v2/push, handed to the version-update dialog.
 */
public class NewAppVersionInfo {
}
