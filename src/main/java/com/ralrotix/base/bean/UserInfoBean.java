package com.ralrotix.base.bean;

/**
 * Answer of shop_core/user/get: the user and the second-authorization url.
 */
public class UserInfoBean {
    private UserInfo userInfo;
    private String autoUrl;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getAutoUrl() {
        return autoUrl;
    }
}
