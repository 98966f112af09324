/*
 * Plain holder of the user's nickname and head image url, read and written through getters and
 * setters; both are null until set.
 */
package com.ralrotix.base.bean;

/**
 * Box-shop account of the user (shop_box/box/account/info, account/updateInfo). Stored as JSON in
 * the account preferences and read back with fastjson, so every field has a setter.
 */
public class AccountInfoBean {
    private String nickName;
    private String headImgUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
